/*
 * Base runtime exception that carries, along with its message, the fragment it concerns.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment

abstract class FragmentBoundException(
    @JvmField val fragment: Fragment,
    message: String?
) : RuntimeException(
        message,
    )
