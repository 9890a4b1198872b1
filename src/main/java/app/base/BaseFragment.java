package app.base;

import androidx.fragment.app.Fragment;

/** The base of the app's plain (presenter-less) fragments. */
public class BaseFragment extends Fragment {
}
