/*
 * Resizes the main layout when the sliding pane opens or closes by moving the activity's guideline
 * and showing or hiding two views in the menu fragment's shared static binding. Positions between
 * the two ends change nothing; only the opened and closed states act.
 */
package com.belbefen.promax.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class GuidelinePanelListener implements SlidingPaneLayout.PanelSlideListener {
    final MainActivity mainActivity;

    @Override
    public void onPanelSlide(View view, float slideOffset) {
    }

    GuidelinePanelListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPanelOpened(View view) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mainActivity.guideline.getLayoutParams();
        // 0.6 places the guideline at 60% of its parent along the guideline's axis; closing moves
        // it back to 20%.
        layoutParams.guidePercent = 0.6f;
        // Setting the params again is what makes the layout apply the new percent.
        this.mainActivity.guideline.setLayoutParams(layoutParams);
        MenuFragment.binding.iconExit.setVisibility(View.VISIBLE);
        MenuFragment.binding.accountValid.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelClosed(View view) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mainActivity.guideline.getLayoutParams();
        layoutParams.guidePercent = 0.2f;
        this.mainActivity.guideline.setLayoutParams(layoutParams);
        MenuFragment.binding.iconExit.setVisibility(View.GONE);
        MenuFragment.binding.accountValid.setVisibility(View.GONE);
    }
}
