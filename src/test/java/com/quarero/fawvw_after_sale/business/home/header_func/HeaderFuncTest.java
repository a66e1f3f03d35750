/*
 * Drives the home header's document sharing, questionnaire and FAQ screens under Robolectric. Each
 * test logs in through AppStart, taps a header entry and checks what the opened activity shows and
 * which requests reach the StubServer. The document screen stacks one view per catalogue level
 * inside its container, so top, click and title always act on the newest level. Tests that add
 * catalogues, documents or questionnaires to the server's JSON data, or take an endpoint down,
 * undo it in a finally block. Requests are checked by scanning the server's received log for the
 * newest match on a path, or by counting matches before and after a step.
 */
package com.quarero.fawvw_after_sale.business.home.header_func;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.DocShareActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.DocShareSearchActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.faq.FaqListActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.questionaire.QuestionaireListActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.questionaire.QuestionnaireDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Document sharing, questionnaires and the FAQ, opened from the home header against the server replacement.
 * supplier01 reads document 504 and submits questionnaire 301; the other tests put back what they change.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderFuncTest {

    /**
     * Walks two catalogue levels down and back: each row tap pushes a level titled with the tapped
     * name, each back press pops one and restores the parent's title and rows, and only the back
     * press on the root level finishes the activity.
     */
    @Test
    public void catalogueTreeOpensLevelByLevelAndBackClimbs() throws Exception {
        Activity docs = open("staff01", R.id.ll_doc_share);
        assertEquals(DocShareActivity.class, docs.getClass());
        assertEquals("文档共享", title(docs));
        // AppStart.texts gathers the visible texts in display order, so this pins both the root
        // catalogue names and their order.
        assertEquals(list("技术资料", "维修手册", "保养指南", "培训资料", "新车型培训"), AppStart.texts(top(docs)));

        click(docs, "维修手册");
        assertEquals("维修手册", title(docs));
        assertEquals(list("维修手册总则", "发动机", "变速箱"), AppStart.texts(top(docs)));
        click(docs, "发动机");
        // A document row shows three texts: its name, a size and a part number.
        assertEquals(list("EA211发动机正时皮带更换", "2.0K", "04E109119F"), AppStart.texts(top(docs)));

        docs.onBackPressed();
        AppStart.settle();
        assertEquals("维修手册", title(docs));
        assertEquals(list("维修手册总则", "发动机", "变速箱"), AppStart.texts(top(docs)));
        docs.onBackPressed();
        AppStart.settle();
        assertEquals("文档共享", title(docs));
        assertFalse(docs.isFinishing());
        docs.onBackPressed();
        assertTrue(docs.isFinishing());
    }

    /**
     * Adds a second catalogue with the same name as an existing one, under root catalogue 2,
     * holding one document, and checks that it gets its own row and opens only its own document.
     */
    @Test
    public void sameNamedCataloguesEachGetTheirRow() throws Exception {
        JsonObject data = StubServer.start().dataObject("documents");
        JsonObject catalog = StubServer.GSON.fromJson("{\"id\": 22, \"parentCatalogId\": 2, \"name\": \"维修手册\"}", JsonObject.class);
        JsonObject document = StubServer.GSON.fromJson("{\"id\": 507, \"name\": \"新车型维修要点\", \"catalogId\": 22,"
                + " \"catalogName\": \"维修手册\", \"rootCatalogId\": 2, \"rootCatalogName\": \"培训资料\", \"type\": \"edit\","
                + " \"content\": \"<p>要点</p>\", \"url\": \"\", \"isGuide\": \"false\", \"documentSize\": \"0\", \"partCode\": \"\","
                + " \"status\": \"PUBLISHED\", \"targetUsers\": \"ALL\", \"readBy\": [1001]}", JsonObject.class);
        data.getAsJsonArray("catalogs").add(catalog);
        data.getAsJsonArray("documents").add(document);
        try {
            Activity docs = open("staff01", R.id.ll_doc_share);
            // The added catalogue appears after the original five, so the last child of the list
            // is the new row.
            assertEquals(list("技术资料", "维修手册", "保养指南", "培训资料", "新车型培训", "维修手册"), AppStart.texts(top(docs)));
            RecyclerView rows = top(docs).findViewById(R.id.rv_content);
            // The row is tapped by position rather than through click(), which stops at the first
            // row with that text and would open the original catalogue.
            rows.getChildAt(rows.getChildCount() - 1).performClick();
            AppStart.settle();
            assertEquals("维修手册", title(docs));
            assertEquals(list("新车型维修要点"), AppStart.texts(top(docs)));
        } finally {
            // The same element instances are removed, so the shared server data returns to its
            // former contents even when an assertion fails.
            data.getAsJsonArray("catalogs").remove(catalog);
            data.getAsJsonArray("documents").remove(document);
        }
    }

    /**
     * With the readDocument endpoint down, opening a document still navigates to it, and the
     * failed read report shows the server-error toast.
     */
    @Test
    public void failedReadReportIsShownToTheUser() throws Exception {
        StubServer server = StubServer.start();
        String path = "after-Sale-Communication/DocumentService/readDocument";
        // down returns the endpoint it replaced, kept so the finally block can put it back with
        // on().
        StubServer.Endpoint readDocument = server.down(path);
        try {
            Activity docs = open("staff01", R.id.ll_doc_share);
            click(docs, "维修手册");
            click(docs, "发动机");
            click(docs, "EA211发动机正时皮带更换");
            assertEquals("EA211发动机正时皮带更换", title(docs));
            assertEquals("抱歉，服务器内部错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            server.on(path, readDocument);
        }
    }

    /**
     * Opens search from the toolbar's right text. An unknown keyword gives a toast, part of a part
     * number finds one document, and a title fragment finds one that opens in DocShareActivity
     * with its content in the web view and the account name as the watermark.
     */
    @Test
    public void searchFindsByTitleOrPartNumberAndOpensTheDocument() throws Exception {
        Activity docs = open("staff01", R.id.ll_doc_share);
        docs.findViewById(R.id.toolbar_right_tv).performClick();
        Activity search = AppStart.follow(docs);
        assertEquals(DocShareSearchActivity.class, search.getClass());

        search(search, "不存在的文档");
        assertEquals("未找到相关文档", ShadowToast.getTextOfLatestToast());
        // "G052182" is only the start of part number G052182A2, yet it finds that document.
        search(search, "G052182");
        assertEquals(list("DSG变速箱油更换说明", "0.4K", "G052182A2"), AppStart.texts(search.findViewById(R.id.rv_content)));
        search(search, "总则");
        RecyclerView results = search.findViewById(R.id.rv_content);
        assertEquals(list("维修手册总则"), AppStart.texts(results));

        results.getChildAt(0).performClick();
        Activity detail = AppStart.follow(search);
        assertEquals(DocShareActivity.class, detail.getClass());
        assertEquals("维修手册总则", title(detail));
        WebView web = detail.findViewById(R.id.webv_doc);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The shadow records the last loadDataWithBaseURL call, so this checks that the document's
        // content reaches the web view as data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("维修前请断开蓄电池负极"));
        assertEquals("staff01", watermark(detail));
    }

    /**
     * For supplier01, opening document 504 sends a read report with the document id and the aid,
     * writes the file to external storage and shows its path. A second opening after leaving the
     * screen sends no further read report.
     */
    @Test
    public void unreadUploadIsMarkedReadDownloadedAndShown() throws Exception {
        Activity docs = open("supplier01", R.id.ll_doc_share);
        click(docs, "保养指南");
        click(docs, "保养周期表");
        assertEquals("保养周期表", title(docs));

        StubServer.Request read = last("after-Sale-Communication/DocumentService/readDocument");
        assertEquals(504, read.json().get("documentId").getAsInt());
        assertEquals(4001L, read.json().get("aid").getAsLong());
        File file = new File(Environment.getExternalStorageDirectory(), "maintenance-schedule.txt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("保养周期表"));
        // The viewer's texts include "文档：" followed by the downloaded file's path.
        assertTrue(AppStart.texts(docs.findViewById(R.id.super_file_view)).contains("文档：" + file.getPath()));
        assertEquals("supplier01", watermark(docs));

        // Three back presses: from the document to its catalogue, then to the root, then out of
        // the activity.
        docs.onBackPressed();
        AppStart.settle();
        docs.onBackPressed();
        AppStart.settle();
        docs.onBackPressed();
        Activity again = open("supplier01", R.id.ll_doc_share);
        click(again, "保养指南");
        // The count is taken after the catalogue opens, so only the tap on the document is
        // measured. An equal count afterwards means the second opening sent no read report.
        int reads = count("after-Sale-Communication/DocumentService/readDocument");
        click(again, "保养周期表");
        assertEquals(reads, count("after-Sale-Communication/DocumentService/readDocument"));
    }

    /**
     * For questionnaire 301, submit first refuses an incomplete form. It then sends a radio choice
     * and a trimmed text answer and finishes the detail, and the list shows its empty row once it
     * receives the result.
     */
    @Test
    public void questionnaireIsCheckedSubmittedAndLeavesTheList() throws Exception {
        Activity list = open("supplier01", R.id.ll_questionnaire);
        assertEquals(QuestionaireListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.rv_content);
        assertTrue(AppStart.texts(rows).contains("2026年售后服务满意度调查"));

        rows.getChildAt(0).performClick();
        // The intent is peeked before follow() consumes it, because receiveResult later needs that
        // same intent to route the detail's result back to the list.
        Intent started = shadowOf(list).peekNextStartedActivity();
        Activity detail = AppStart.follow(list);
        assertEquals(QuestionnaireDetailActivity.class, detail.getClass());
        RecyclerView questions = detail.findViewById(R.id.questionarie_detail_rv);
        assertEquals(list("您对备件供应速度是否满意？", "满意", "一般", "不满意", "您对售后服务有何建议？", "[请输入答案]"),
                AppStart.texts(questions));
        // One option a row (the group's default column 1), and the group tall enough for the last one.
        RadioGroup choice = questions.getChildAt(0).findViewById(R.id.rg_anwser);
        assertTrue(choice.getChildAt(1).getTop() > choice.getChildAt(0).getBottom());
        assertTrue(choice.getChildAt(2).getTop() > choice.getChildAt(1).getBottom());
        assertTrue(choice.getHeight() >= choice.getChildAt(2).getBottom());

        detail.findViewById(R.id.btn_submit).performClick();
        AppStart.settle();
        // Submitting with nothing answered leaves the detail open and shows the completeness
        // toast.
        assertEquals("请填写完整答案再提交", ShadowToast.getTextOfLatestToast());
        ((RadioButton) choice.getChildAt(1)).performClick();
        ((EditText) questions.getChildAt(1).findViewById(R.id.et_anwser)).setText(" 延长周末服务时间 ");
        detail.findViewById(R.id.btn_submit).performClick();
        AppStart.settle();

        assertEquals("提交问卷成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        StubServer.Request sent = last("after-Sale-Communication/questionnaire/addfeedBack");
        assertEquals(301, sent.json().get("questionnaireId").getAsInt());
        assertEquals("一般", sent.json().getAsJsonArray("answerList").get(0).getAsJsonObject().get("result").getAsString());
        // The text was entered with spaces at both ends and arrives without them, so text answers
        // are trimmed before they are sent.
        assertEquals("延长周末服务时间", sent.json().getAsJsonArray("answerList").get(1).getAsJsonObject().get("result").getAsString());

        // Hands the detail's result code to the list as an activity result, which is what leads
        // the list to reload.
        shadowOf(list).receiveResult(started, shadowOf(detail).getResultCode(), null);
        AppStart.settle();
        // The list now holds only its placeholder row. A fresh login and opening show the same, so
        // the server no longer offers questionnaire 301 to this account.
        assertEquals(list("暂无待提交问卷"), AppStart.texts(rows));
        Activity reopened = open("supplier01", R.id.ll_questionnaire);
        assertEquals(list("暂无待提交问卷"), AppStart.texts(reopened.findViewById(R.id.rv_content)));
    }

    /**
     * More problems than the screen holds: options with a comma inside quotes or without quotes, answers kept while
     * rows are scrolled away and bound anew, and all of them submitted.
     */
    @Test
    public void longQuestionnaireKeepsItsAnswersAndSubmitsThemAll() throws Exception {
        // Questionnaire 399 for aid 4001 starts with an empty problem list, and the loop below
        // adds thirteen problems.
        JsonObject questionnaire = StubServer.GSON.fromJson("{\"id\": 399, \"title\": \"备件服务回访\","
                + " \"groundingTime\": \"2026-12-15\", \"aids\": [4001], \"problemList\": [], \"submittedBy\": []}", JsonObject.class);
        // Three option strings: two quoted options where one holds a comma, two unquoted
        // comma-separated options, and three quoted options.
        String[] options = {"\"是,经常\",\"否\"", "会,不会", "\"满意\",\"一般\",\"不满意\""};
        // Problem 1 answers with option 0 of the first set ("是,经常", comma kept), and problem 2
        // with option 1 of the second set ("不会").
        List<String> expected = list("是,经常", "不会");
        for (int i = 0; i < 13; i++) {
            JsonObject problem = new JsonObject();
            problem.addProperty("id", 901 + i);
            problem.addProperty("serialNumber", i + 1);
            problem.addProperty("name", "问题" + (i + 1));
            problem.addProperty("type", i < 12 ? "1" : "2");
            // Math.min gives problems 1 and 2 sets 0 and 1, and problems 3 to 12 all get the
            // three-option set. Problem 13 is type "2" with null subItems, a text question.
            problem.addProperty("subItems", i < 12 ? options[Math.min(i, 2)] : null);
            questionnaire.getAsJsonArray("problemList").add(problem);
            // For i from 2 to 11 the answer loop taps option i % 3, so i = 2 expects "不满意", i = 3
            // "满意" and i = 4 "一般".
            if (i >= 2 && i < 12) {
                expected.add(new String[]{"满意", "一般", "不满意"}[i % 3]);
            }
        }
        expected.add("希望增加库存");
        JsonArray questionnaires = StubServer.start().dataObject("documents").getAsJsonArray("questionnaires");
        questionnaires.add(questionnaire);
        try {
            Activity list = open("supplier01", R.id.ll_questionnaire);
            RecyclerView rows = list.findViewById(R.id.rv_content);
            // The list can hold other questionnaires, so the row is found by its title text.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (AppStart.texts(rows.getChildAt(i)).contains("备件服务回访")) {
                    rows.getChildAt(i).performClick();
                }
            }
            Activity detail = AppStart.follow(list);
            RecyclerView questions = detail.findViewById(R.id.questionarie_detail_rv);
            // The first set is split only at the comma outside the quotes, and the second set at
            // its plain comma.
            assertEquals(list("问题1", "是,经常", "否", "问题2", "会", "不会"), AppStart.texts(questions).subList(0, 6));
            for (int i = 0; i < 13; i++) {
                // Scrolling to each position lays out every row in turn, so rows bound into reused
                // views are answered too. The settle lets the row be laid out before
                // findViewHolderForAdapterPosition looks it up.
                questions.scrollToPosition(i);
                AppStart.settle();
                View row = questions.findViewHolderForAdapterPosition(i).itemView;
                if (i < 12) {
                    ((RadioGroup) row.findViewById(R.id.rg_anwser)).getChildAt(i < 2 ? i : i % 3).performClick();
                } else {
                    ((EditText) row.findViewById(R.id.et_anwser)).setText("希望增加库存");
                }
            }
            // notifyDataSetChanged rebinds every row from the adapter's data, so the check below
            // shows that the first answer survived a rebind.
            questions.getAdapter().notifyDataSetChanged();
            questions.scrollToPosition(0);
            AppStart.settle();
            RadioGroup first = questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rg_anwser);
            assertTrue(((RadioButton) first.getChildAt(0)).isChecked());

            detail.findViewById(R.id.btn_submit).performClick();
            AppStart.settle();
            assertEquals("提交问卷成功", ShadowToast.getTextOfLatestToast());
            List<String> sent = new ArrayList<>();
            for (JsonElement answer : last("after-Sale-Communication/questionnaire/addfeedBack").json()
                    .getAsJsonArray("answerList")) {
                sent.add(answer.getAsJsonObject().get("result").getAsString());
            }
            // The thirteen results arrive in problem order and match the list built before the
            // screen opened.
            assertEquals(expected, sent);
        } finally {
            questionnaires.remove(questionnaire);
        }
    }

    /**
     * The first row shows the question with its answer collapsed, and tapping it puts the answer
     * in second place.
     */
    @Test
    public void faqQuestionExpandsToItsAnswer() throws Exception {
        Activity faq = open("staff01", R.id.ll_faq);
        assertEquals(FaqListActivity.class, faq.getClass());
        RecyclerView rows = faq.findViewById(R.id.rv_content);
        List<String> shown = AppStart.texts(rows);
        assertEquals("问：进口钥匙/锁芯已经订货很久，订单进展如何？", shown.get(0));
        assertFalse(shown.get(1).startsWith("答："));

        rows.getChildAt(0).performClick();
        AppStart.settle();
        assertTrue(AppStart.texts(rows).get(1).startsWith("答：进口钥匙/锁芯属于底盘号订货"));
    }

    /** Logs in and taps the home header entry, returning the screen it opens. */
    private static Activity open(String account, int entry) throws Exception {
        // login returns the home activity, and follow returns the activity started by the tap.
        Activity main = AppStart.login(account, "123456");
        main.findViewById(entry).performClick();
        return AppStart.follow(main);
    }

    /** The screen of the top level in the document screen's container. */
    private static View top(Activity docs) {
        // Levels are added as children of the container, newest last, so the last child is the
        // level on show.
        ViewGroup container = docs.findViewById(R.id.container);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /** Taps the row that shows the text on the top level. */
    private static void click(Activity docs, String text) {
        RecyclerView rows = top(docs).findViewById(R.id.rv_content);
        // Only rows attached as children are searched, so the row must be laid out. The first row
        // containing the text is tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppStart.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                AppStart.settle();
                return;
            }
        }
        // The message lists the visible texts, showing which level the walk had reached.
        throw new AssertionError("no row " + text + " in " + AppStart.texts(rows));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_center_tv)).getText().toString();
    }

    private static void search(Activity search, String keyword) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(keyword);
        // Fires the keyboard's search action on the field instead of tapping a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
    }

    /** The text the watermark draws. */
    private static String watermark(Activity activity) {
        View view = activity.findViewById(R.id.water_mark_view);
        List<String> drawn = new ArrayList<>();
        // Draws the view onto a Canvas that records each drawText call instead of painting. The
        // bitmap only sizes the canvas, so the view must already have a nonzero width and height,
        // which createBitmap requires.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertFalse(drawn.isEmpty());
        return drawn.get(0);
    }

    private static StubServer.Request last(String path) throws Exception {
        StubServer.Request found = null;
        // Iterates a copy of the log and keeps the last match, so it returns the newest request on
        // the path. assertNotNull fails the test when there is none.
        for (StubServer.Request r : new ArrayList<>(StubServer.start().received)) {
            found = path.equals(r.path) ? r : found;
        }
        assertNotNull(path, found);
        return found;
    }

    private static int count(String path) throws Exception {
        int n = 0;
        // Counts over a copy of the log, so it can be compared before and after a step.
        for (StubServer.Request r : new ArrayList<>(StubServer.start().received)) {
            n += path.equals(r.path) ? 1 : 0;
        }
        return n;
    }

    private static List<String> list(String... texts) {
        // Returns a growable ArrayList, so the long questionnaire test can append its expected
        // answers.
        List<String> list = new ArrayList<>();
        for (String t : texts) {
            list.add(t);
        }
        return list;
    }
}
