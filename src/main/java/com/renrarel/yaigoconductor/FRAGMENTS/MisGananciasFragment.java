/*
 * Adds nothing to Fragment, so it supplies no view of its own.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import androidx.fragment.app.Fragment;

public class MisGananciasFragment extends Fragment {
}
