// Stand-in for the device's native-library loader under Robolectric: Fresco's SoLoader.init reads the
// app's native library folder, which a JVM run has not got. Nothing native can be loaded here, so it does nothing.
package com.dalnovex.majorcineplex.server

import android.content.Context
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        /**
         * Only init(Context, int) is replaced; SoLoader's init(Context, Boolean) overload still
         * runs its real body.
         */
        @JvmStatic
        @Implementation
        fun init(context: Context, flags: Int) {
        }
    }
}
