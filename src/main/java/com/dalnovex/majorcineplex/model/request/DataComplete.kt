/*
 * Wraps a single nullable integer BranchID and nothing else.
 */
package com.dalnovex.majorcineplex.model.request

class DataComplete(val BranchID: Int?)
