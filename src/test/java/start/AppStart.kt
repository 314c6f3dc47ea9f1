/*
 * Starts the app as a launcher would: finds the package's MAIN/LAUNCHER activity, installs the
 * manifest's content providers first, builds the activity through the full lifecycle, prints each
 * shown non-blank text and renders the window to a PNG. NATIVE graphics mode lets drawing into the
 * bitmap produce real pixels.
 */
package start

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.app.Activity
import java.io.File
import java.time.Duration

/**
 * The app's start (README): launches the manifest's launcher activity with its Application, prints
 * the texts on the screen and writes target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // A device installs the manifest's providers (ProcessLifecycleOwner's among them) at start;
        // Robolectric only on request.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // first throws if this package declares no launcher activity.
        val info = context.packageManager.queryIntentActivities(main, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        // The MAIN intent is made explicit for that class, so the activity receives what a
        // launcher sends.
        val activity = Robolectric.buildActivity(cls, main.setClassName(context, info.name)).setup().get()
        // Past the app-open cover's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val root = activity.window.decorView
        println("== ${context.javaClass.simpleName} started ${cls.simpleName}; visible texts:")
        // Depth-first in child order; a view that is not shown is skipped with its whole subtree.
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) println("  [${v.javaClass.simpleName}] ${v.text}")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png").absoluteFile
        // use closes the stream; PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $png (${root.width}x${root.height})")
    }
}
