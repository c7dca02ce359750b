/*
 * Contract for presenters: a start entry point and an action-bar title setter.
 */
package com.dalnovex.majorcineplex.base

interface BasePresenter {
    fun start()
    fun setActionBarTitle(title:String)
}
