/*
 * Empty open BaseFragment subclass that adds no members of its own.
 */
package com.dalnovex.majorcineplex.features.friend

import com.dalnovex.majorcineplex.base.BaseFragment

open class BaseAddFriendFragment : BaseFragment() {

}
