package app.ui.util

import android.content.pm.PackageManager

/**
 * ReflectionUtils — reflection helpers.
 */
object ReflectionUtils {

    /** Invokes the declared method, walking up the superclass chain until it succeeds. */
    fun invokeDeclaredMethod(
        clazz: Class<*>,
        name: String,
        parameterTypes: Array<out Class<*>>,
        args: Array<out Any?>,
        instance: PackageManager?,
    ): Any? {
        return runCatching {
            val method = clazz.getDeclaredMethod(name, *parameterTypes)
            // Makes private methods callable.
            method.isAccessible = true
            method.invoke(instance, *args)
        }.getOrElse {
            // Any failure, even one thrown by the method itself, retries on the superclass; null
            // after Object.
            clazz.superclass?.let { superclass ->
                invokeDeclaredMethod(superclass, name, parameterTypes, args, instance)
            }
        }
    }
}
