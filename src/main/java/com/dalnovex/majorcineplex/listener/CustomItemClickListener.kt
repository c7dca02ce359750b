/*
 * Generic single-method callback that hands the clicked item of type T back to the receiver.
 */
package com.dalnovex.majorcineplex.listener

interface CustomItemClickListener<T> {
    fun onClick(item: T)
}
