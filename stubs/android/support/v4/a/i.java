package android.support.v4.a;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment, under the obfuscated name the app uses. Its host
 * activity's fragment manager (n) creates its view and runs its lifecycle.
 */
public class i {
    j host;
    View view;

    // onCreateView
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onViewCreated
    public void a(View view, Bundle savedInstanceState) {
    }

    // onStart
    public void k_() {
    }

    // onResume
    public void q() {
    }

    // onPause
    public void r() {
    }

    // onStop
    public void l_() {
    }

    // onDestroy
    public void s() {
    }

    // getActivity
    public j h() {
        return host;
    }

    // getResources
    public Resources i() {
        return host.getResources();
    }

    // startActivity
    public void a(Intent intent) {
        host.startActivity(intent);
    }
}
