/*
 * Package-private references to a job card's container and its title, kind, salary, company,
 * distance and keyword views.
 */
package com.mitera.directhires.module.main.viewholder;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.views.MTextView;

public class JobCardHolder {
    View container;
    TextView titleView;
    MTextView kindView;
    MTextView salaryView;
    MTextView companyView;
    MTextView distanceView;
    MTextView keywordView;
}
