/*
 * Extends Screen with a single FlowchartTask, stored by its setter and returned unchanged by its
 * getter.
 */
package com.zallanor.child.model.screen;

import com.zallanor.child.model.FlowchartTask;

public class FlowchartScreen extends Screen {
	
	private FlowchartTask mChart;
	
	public void setFlowchart(FlowchartTask chart) {
		   mChart = chart;
	   }
	   
	   public FlowchartTask getFlowchart() {
		   return mChart;
	   }

}
