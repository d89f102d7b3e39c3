/*
 * Implements LookDoctorFragment.IBackInterface with empty bodies, so fragment selection, messages
 * and screens sent through it have no effect.
 */
package com.mobile.myzx.home;

import androidx.fragment.app.Fragment;

import java.util.Map;

public class HomeSelectManager implements LookDoctorFragment.IBackInterface{
    @Override
    public void setSelectedFragment(Fragment fragment) {

    }

    @Override
    public void sendMessage(String msg, Map param) {

    }

    @Override
    public void sendScreen(Map param) {

    }
}
