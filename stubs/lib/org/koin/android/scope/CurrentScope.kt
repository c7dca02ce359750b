// Stand-in for koin-android 2.0's `currentScope` (org.koin.android.scope), which the koin-android
// 2.2.3 on the class path no longer has. Real Koin does the work: the activity gets a Koin scope
// named after its class (the qualifier that `scope<T>` / `scope(named<T>())` modules declare),
// one per activity instance, closed when the activity is destroyed. Not the real library.
package org.koin.android.scope

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.support.v4.app.FragmentActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

val FragmentActivity.currentScope: Scope
    get() {
        val koin = getKoin()
        val scopeId = javaClass.name + "@" + System.identityHashCode(this)
        return koin.getScopeOrNull(scopeId)
            ?: koin.createScope(scopeId, TypeQualifier(this::class), this).also { scope ->
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        scope.close()
                    }
                })
            }
    }
