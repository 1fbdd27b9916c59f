// Stand-in for the Flutter embedding's FlutterFragment. No Dart page is rendered on this host: the
// fragment is a plain screen that names the Flutter page it stands for, and takes the activity
// callbacks that its host forwards. With no Dart navigator to pop, onBackPressed closes the host
// activity.
package io.flutter.embedding.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
    public static final String ARG_URL = "url";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("Flutter page " + (getArguments() == null ? null : getArguments().getString(ARG_URL)));
        return view;
    }

    public void onBackPressed() {
        if (getActivity() != null) getActivity().finish();
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPostResume() {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }
}
