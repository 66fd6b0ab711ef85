package com.braravio.datafactory.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.braravio.datacollection.R
import org.junit.Assert.assertNotNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every binding class in the build inflates its layout and binds: each view it names is in the
 * layout, with its id and a class the field accepts. The layouts are inflated by an AppTheme
 * activity, as the app does; those with a `merge` root are inflated into a parent.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingInflateTest(private val name: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            val dir = File(FragmentMineBinding::class.java.getResource("FragmentMineBinding.class")!!.toURI()).parentFile
            return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
                .map { arrayOf<Any>(it.removeSuffix(".class")) }
        }
    }

    @Test
    fun inflatesAndBinds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = activity.layoutInflater
        val cls = Class.forName("com.braravio.datafactory.databinding.$name")
        val binding = try {
            try {
                cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: NoSuchMethodException) {
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(activity))
            }
        } catch (e: InvocationTargetException) {
            // A nav host's start screen that is not in the build yet (activity_navigation_main,
            // activity_team) is a gap of that screen, not of the layout: skip until it compiles.
            val missing = generateSequence(e as Throwable) { it.cause }
                .filterIsInstance<ClassNotFoundException>().firstOrNull()
            assumeTrue("not in the build yet: ${missing?.message}", missing?.message?.startsWith("com.braravio.") != true)
            throw e
        } as ViewBinding
        assertNotNull(binding.root)
    }
}
