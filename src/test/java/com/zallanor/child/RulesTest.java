/*
 * Checks the model and service rules that the job tests rest on, without opening any screen: rich
 * text parsing, quiz marking, checklist storage, the view factory's choice of activity and intent,
 * and the favourites database. Screens are loaded through one shared AppManager with the
 * application context. Quiz and checklist rows are inflated from the app's real layouts, then
 * handed to the model, and the results are read back from the model objects.
 */
package com.zallanor.child;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallanor.child.database.DBOFavourites;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.ChecklistTask;
import com.zallanor.child.model.QuizAnswer;
import com.zallanor.child.model.QuizFeedback;
import com.zallanor.child.model.QuizTask;
import com.zallanor.child.model.richtextitem.ContentHeading;
import com.zallanor.child.model.richtextitem.ContentImage;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;
import com.zallanor.child.model.richtextitem.ContentListitem;
import com.zallanor.child.model.richtextitem.ContentText;
import com.zallanor.child.model.screen.ManifestScreen;
import com.zallanor.child.model.screen.QuizScreen;
import com.zallanor.child.service.AppManager;
import com.zallanor.child.service.AppViewFactory;
import com.zallanor.child.statics.SchemaMapper;
import com.zallanor.child.utility.QuizRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

// The rules the jobs rest on
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * The application context is enough for assets, inflation, private files and the database; no
	 * activity is started here.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final AppManager manager = new AppManager();

	@Test
	public void richTextParsesEachItemTypeWithItsSpansAndBullets() {
		// P03 holds one item of each rich text type, in this order.
		List<ContentItem> items = manager.getContentsFromFile(ctx, "P03").getScreenContentItems();
		assertEquals(Arrays.asList(ContentHeading.class, ContentText.class, ContentListitem.class, ContentImage.class,
				ContentLink.class, ActivityItem.class), Arrays.asList(items.get(0).getClass(), items.get(1).getClass(),
				items.get(2).getClass(), items.get(3).getClass(), items.get(4).getClass(), items.get(5).getClass()));

		// The spans come back in text order: bold over Children, then italic over play.
		SpannableStringBuilder text = ((ContentText) items.get(1)).getTextItem();
		StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
		assertEquals(Typeface.BOLD, spans[0].getStyle());
		assertEquals("Children", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
		assertEquals(Typeface.ITALIC, spans[1].getStyle());
		assertEquals("play", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());

		// The list item counts its entries; asking for index 2 of 2 throws ProgrammerError rather
		// than an index exception.
		ContentListitem list = (ContentListitem) items.get(2);
		assertEquals(2, list.getCountOfListitems());
		assertEquals("Smiling", list.getTextForListItem(0).toString());
		assertEquals("Walking", list.getTextForListItem(1).toString());
		try {
			list.getTextForListItem(2);
			fail();
		} catch (ProgrammerError expected) {
		}
		// The image names an asset file, the link holds its href, and the activity item holds the
		// id of the screen it opens.
		assertEquals("child_development.png", ((ContentImage) items.get(3)).getImageURL());
		assertEquals("https://example.org/guidance.pdf", ((ContentLink) items.get(4)).getLinkHref());
		assertEquals("P04", ((ActivityItem) items.get(5)).getScreenId());
	}

	// Answer rows as the quiz shows them, checked as given
	private LinearLayout answerRows(QuizTask quiz, boolean... checked) {
		// Inflates one QuizRelativeLayout per answer, in the quiz's order, so checked needs at
		// least as many values as the quiz has answers.
		LinearLayout rows = new LinearLayout(ctx);
		List<QuizAnswer> answers = quiz.getQuestionAnswers();
		for (int i = 0; i < answers.size(); i++) {
			QuizRelativeLayout row = (QuizRelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.single_quiz_answer, rows, false);
			((TextView) row.findViewById(R.id.single_quiz_answer_text)).setText(answers.get(i).getText());
			// Sets the row's state directly, as a tap on the row would.
			row.setChecked(checked[i]);
			rows.addView(row);
		}
		return rows;
	}

	@Test
	public void quizFeedbackIsCorrectPartlyCorrectOrIncorrect() {
		// P06 has 3 answers, of which the first and third are right.
		QuizTask quiz = ((QuizScreen) manager.getContentsFromFile(ctx, "P06")).getQuiz();
		// Choosing exactly the right ones (true, false, true) is correct and marks each row; one
		// right answer left out is partly correct; only a wrong one is incorrect.
		LinearLayout allRight = answerRows(quiz, true, false, true);
		assertEquals(QuizFeedback.FEEDBACK_TYPE.correct, quiz.checkAnswers(allRight).type());
		assertTrue(((QuizRelativeLayout) allRight.getChildAt(0)).isCorrect());
		assertTrue(((QuizRelativeLayout) allRight.getChildAt(1)).isIncorrect());
		assertEquals(QuizFeedback.FEEDBACK_TYPE.partiallycorrect, quiz.checkAnswers(answerRows(quiz, true, false, false)).type());
		assertEquals(QuizFeedback.FEEDBACK_TYPE.incorrect, quiz.checkAnswers(answerRows(quiz, false, true, false)).type());
	}

	@Test
	public void checklistSavesAndReloadsItsItems() throws Exception {
		// With no saved file for C1 the task's items are null, not an empty list.
		assertNull(new ChecklistTask("C1", "", true, true, ctx).getItems());
		LinearLayout rows = new LinearLayout(ctx);
		// Two check_list_item rows are built: Sleep unchecked and Play checked.
		for (String item : new String[] {"Sleep", "Play"}) {
			View row = LayoutInflater.from(ctx).inflate(R.layout.check_list_item, rows, false);
			((TextView) row.findViewById(R.id.single_check_list_text)).setText(item);
			((CheckBox) row.findViewById(R.id.single_check_list_checkstatus)).setChecked(item.equals("Play"));
			rows.addView(row);
		}
		// save reads the text and check state from each row and stores them under the task's id; a
		// new task for C1 then reads them back in row order.
		new ChecklistTask("C1", "", true, true, ctx).save(rows, ctx);

		ChecklistTask reloaded = new ChecklistTask("C1", "", true, true, ctx);
		assertEquals("Sleep", reloaded.getItems().get(0).getItemText());
		assertFalse(reloaded.getItems().get(0).isChecked());
		assertEquals("Play", reloaded.getItems().get(1).getItemText());
		assertTrue(reloaded.getItems().get(1).isChecked());

		// Writing text that is not JSON to user_C2, the file task C2 reads, makes building C2
		// throw ProgrammerError.
		FileOutputStream out = ctx.openFileOutput("user_C2", Context.MODE_PRIVATE);
		out.write("not json".getBytes());
		out.close();
		try {
			new ChecklistTask("C2", "", true, true, ctx);
			fail();
		} catch (ProgrammerError expected) {
		}
	}

	@Test
	public void viewFactoryOpensTheActivityOfEachType() {
		// Each screen type maps to an activity class: quiz and checklist share
		// ScreenContentActivity, and the menu list type gives a plain AppActivity.
		assertEquals(ScreenHomeActivity.class, AppViewFactory.getActivityOfType(SchemaMapper.HOME_ACTIVITY, "P01").getClass());
		assertEquals(AppActivity.class, AppViewFactory.getActivityOfType(SchemaMapper.MENU_LIST_ACTIVITY, "navigation").getClass());
		assertEquals(ScreenGroupedIndexActivity.class, AppViewFactory.getActivityOfType(SchemaMapper.INDEX_SCREEN_ACTIVITY, "P02").getClass());
		assertEquals(DetailedContentActivity.class, AppViewFactory.getActivityOfType(SchemaMapper.DETAILED_ACTIVITY, "P03").getClass());
		assertEquals(LearningOutcomesContentActivity.class, AppViewFactory.getActivityOfType(SchemaMapper.LEARNING_OUTCOMES, "P012").getClass());
		assertEquals(ScreenAboutActivity.class, AppViewFactory.getActivityOfType(SchemaMapper.ABOUT_ACTIVITY, "P13").getClass());
		assertEquals(ScreenContentActivity.class, AppViewFactory.getActivityOfType(SchemaMapper.QUIZ_ACTIVITY, "P06").getClass());

		ActivityItem previous = new ActivityItem("type", "P03", "Ages and stages", 0);
		// The intent targets the activity for the item's type and carries its id, title and type
		// and the previous item; the extra comes back as the same instance because the intent is
		// never parcelled here.
		Intent intent = AppViewFactory.getIntentForMenuItem(new ActivityItem(SchemaMapper.CHECKLIST_ACTIVITY, "P04", "Checklist", 0),
				ctx, new ManifestScreen(), true, previous);
		assertEquals(ScreenContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("P04", intent.getStringExtra("screenID"));
		assertEquals("Checklist", intent.getStringExtra("screenTitle"));
		assertEquals(SchemaMapper.CHECKLIST_ACTIVITY, intent.getStringExtra("menuType"));
		assertSame(previous, intent.getParcelableExtra("previousActivity"));
		// Masking the flags checks that CLEAR_TOP is set whatever other flags there are, so
		// opening a screen already in the task closes the screens above it.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void favouritesAreAddedCheckedAndDeleted() {
		// The table starts empty in this test's fresh app data, as the first check shows.
		DBOFavourites favourites = new DBOFavourites(ctx);
		favourites.open();
		assertFalse(favourites.checkIsUserBookmark("P03"));
		favourites.createFavourite(new ActivityItem(SchemaMapper.DETAILED_ACTIVITY, "P03", "Ages and stages", 0));
		favourites.createFavourite(new ActivityItem(SchemaMapper.QUIZ_ACTIVITY, "P06", "Quiz", 0));
		assertTrue(favourites.checkIsUserBookmark("P03"));
		// Favourites come back in the order they were added, each with its type.
		List<ActivityItem> all = favourites.getAllFavourites();
		assertEquals("P03", all.get(0).getScreenId());
		assertEquals(SchemaMapper.QUIZ_ACTIVITY, all.get(1).getType());
		// Delete returns true only when a row was removed, so a second delete of P03 returns
		// false, and one favourite is left.
		assertTrue(favourites.deleteSingleRow("P03"));
		assertFalse(favourites.deleteSingleRow("P03"));
		assertFalse(favourites.checkIsUserBookmark("P03"));
		assertEquals(1, favourites.getAllFavourites().size());
		favourites.close();
	}
}
