/*
 * Groups callback interfaces; OpenFragment asks the host to open a search.
 */
package com.seltatra.vistartv.fragments;

/**
 * All interface Fragment
 */
public interface BaseInterfaceFragment {

    interface OpenFragment {
        void openSearchListener(String tag, String keySearch, String idUser, String idCategory);
    }
}
