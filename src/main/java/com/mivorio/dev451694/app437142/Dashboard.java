/*
 * Builds a ListView in code, backs it with a DashboardAdapter and opens an activity by class name
 * when a row is tapped. The adapter is created in onCreate, handed this activity again on each
 * onResume and released in onDestroy. The row position indexes activity_000_classes directly, so
 * that array must list its classes in the same order as the rows.
 */
package com.mivorio.dev451694.app437142;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher screen: one row per entry of activity_000_titles; a tap opens the activity that
 * activity_000_classes names at the same position.
 */
public class Dashboard extends Activity implements ClassNameProvider, AdapterView.OnItemClickListener {

    private DashboardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DashboardAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to the foreground, so the adapter always
        // holds the current resources.
        adapter.setResources(this);
    }

    @Override
    protected void onDestroy() {
        // Release comes before super.onDestroy, mirroring the adapter being created after
        // super.onCreate.
        adapter.release();
        super.onDestroy();
    }

    @Override
    public String[] getClassNamesArray(Context c) {
        // Reads through the given context rather than this activity, so any context with the app's
        // resources yields the same array.
        return c.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The array is read afresh on each tap. A position past its end throws
        // ArrayIndexOutOfBoundsException, and a name with no matching component makes
        // startActivity throw ActivityNotFoundException.
        ActivityLauncher.start(this, new Intent().setClassName(this, getClassNamesArray(this)[position]));
    }
}
