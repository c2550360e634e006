/*
 * Builds a flowchart screen by inflating one numbered view per item into a container. Each view
 * shows the item's title, and its body text is drawn by the hosting ScreenContentActivity's
 * richTextRenderer, so the fragment must be attached to that activity.
 */
package com.zallanor.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.zallanor.child.model.FlowchartTask;
import com.zallanor.child.model.Flowitem;
import com.zallanor.child.model.screen.FlowchartScreen;
import com.zallanor.child.model.screen.Screen;

import java.util.List;

public class FlowchartFragment extends SherlockFragment {
	private Screen mScreenContent;
	private View mFlowchartView;
	private FlowchartTask mFlowchart;

	public FlowchartFragment() {
	}

	public FlowchartFragment(Screen screenContent) {
		mScreenContent = screenContent;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mFlowchartView = inflater.inflate(R.layout.flowchart_container, container, false);
		// Re-created by the system: the activity has read its screen again
		if (mScreenContent == null) mScreenContent = ((ScreenContentActivity) getActivity()).screenContent;
		// The screen must be a FlowchartScreen, or this cast throws.
		mFlowchart = ((FlowchartScreen) mScreenContent).getFlowchart();

		ViewGroup itemHolder = (ViewGroup) mFlowchartView.findViewById(R.id.flowchart_container);
		List<Flowitem> flowchartItems = mFlowchart.getItems();

		// Items are added in list order and numbered by their position.
		for (int i = 0; i < flowchartItems.size(); i++) {
			addFlowChartItem(flowchartItems.get(i), i, itemHolder, inflater);
		}

		return mFlowchartView;
	}

	private void addFlowChartItem(Flowitem flowitem, int itemNumber, ViewGroup itemHolder, LayoutInflater inflater) {
		View flowChartItem = inflater.inflate(R.layout.flowchart_item, null);

		TextView number = (TextView) flowChartItem.findViewById(R.id.flowchart_item_number);
		// Numbers start at 1: the item at index 0 shows "1".
		number.setText(Integer.toString(itemNumber + 1));

		TextView title = (TextView) flowChartItem.findViewById(R.id.flowchart_item_title);
		title.setText(flowitem.getTitle());

		((ScreenContentActivity) getActivity()).richTextRenderer.renderRichTextItems(flowitem.getText(), (ViewGroup) flowChartItem);

		itemHolder.addView(flowChartItem);
	}
}
