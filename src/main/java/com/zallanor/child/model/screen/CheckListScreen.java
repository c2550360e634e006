/*
 * Extends Screen with one ChecklistTask reference, set and read through a plain setter and getter.
 */
package com.zallanor.child.model.screen;

import com.zallanor.child.model.ChecklistTask;

public class CheckListScreen extends Screen {

   private ChecklistTask mChecklist;
   
   public void setCheckList(ChecklistTask checklist) {
	   mChecklist = checklist;
   }
   
   public ChecklistTask getChecklist() {
	   return mChecklist;
   }
   
   
}
