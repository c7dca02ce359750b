/*
 * Generic view contract: accepts a presenter of type T and toggles a progress indicator.
 */
package com.dalnovex.majorcineplex.base

interface BaseView<T> {
	fun setPresenter(presenter: T)
	fun setProgress(isShow: Boolean)
}
