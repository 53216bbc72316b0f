/*
 * Drives each shared dialog under Robolectric: it shows the dialog, finds a button in the newest
 * dialog's view tree by its text, clicks it, and checks which listener methods ran. Every listener
 * appends a word to the calls list, so one string comparison checks both which callbacks fired and
 * their order. The find and field helpers walk a window's decor view depth-first. latest reads
 * only the most recently shown dialog, so each lookup must come after the show it targets.
 */
package com.mitera.directhires.sharedui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.common.dialog.ChoiceDialog;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.common.dialog.DialogBtnMax2Input;
import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.job.dialog.JobSalaryInputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.OtherTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared dialogs' buttons reach the screen's listener. */
@RunWith(RobolectricTestRunner.class)
public class DialogCallbacksTest {

    private Activity activity;
    /**
     * Records callback words in call order. JUnit makes a new test instance per test method, so
     * the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs have a window to
        // attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The shown dialog's view with this text. */
    private static View find(View root, String text) {
        // EditText extends TextView, so it is excluded to stop an input box holding the same text
        // from matching instead of the button. contentEquals compares against any CharSequence,
        // including styled text.
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first, first match wins: with two views of the same text, the one earlier
                // in child order is returned.
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        // Returns null when nothing matches, so a caller that clicks the result then fails with a
        // NullPointerException.
        return null;
    }

    private static View latest(String text) {
        // Looks only in the most recently shown dialog, so once another dialog is shown, the
        // earlier dialog's buttons can no longer be found this way.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Returns the first EditText in depth-first order, which the input tests treat as the dialog's
     * text box.
     */
    private static EditText field(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = field(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmDialogButtonsCallConfirmAndCancel() {
        ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.setTitle("友情提示");
        dialog.setContent("内容尚未保存，确定放弃？");
        dialog.setPositiveText("放弃");
        dialog.show();
        // The positive click calls onConfirm and, as the next assert checks, closes the dialog,
        // which lets the same instance be shown again.
        latest("放弃").performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        // 取消 is never set on this dialog, so it is the cancel button's default text; its click
        // adds "cancel" after "confirm".
        latest("取消").performClick();
        assertEquals("[confirm, cancel]", calls.toString());
    }

    @Test
    public void twoButtonDialogRunsTheButtonsCallbacks() {
        new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        }).setTitle("还差一步就完成了").setCancelText("确定放弃").setConfirmText("继续完成").show();
        latest("继续完成").performClick();

        // This listener overrides only onCancel, so DialogButtonListener must give onConfirm a
        // body to inherit.
        new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        }).setCancelText("不合适").setConfirmText("合适").show();
        // The cancel click of this second dialog adds "cancel" after the first dialog's "confirm".
        latest("不合适").performClick();

        // With no button text at all, the dialog still offers "确定".
        new DialogBtnMax2(activity, null).setTitle("说明").show();
        assertTrue(latest("确定") != null);
        // The null-listener dialog records nothing, so the list holds only the two earlier clicks.
        assertEquals("[confirm, cancel]", calls.toString());
    }

    @Test
    public void inputDialogsRefuseTooShortTextAndHandBackTheCode() {
        InputDialog input = new InputDialog(activity, new InputDialog.InputListener() {
            @Override
            public void onConfirm(String text, String code) {
                calls.add(text + "/" + code);
            }
        });
        // code is set as a plain field before showing and comes back unchanged as the second
        // onConfirm argument.
        input.code = "100";
        input.showDialog();
        // With the box still empty, the confirm click must leave the dialog open and call nothing.
        latest("确定").performClick();
        assertTrue("empty text keeps the dialog open", input.isShowing());
        // The surrounding spaces are trimmed before the listener sees the text: the expected entry
        // is 奶茶店 without them.
        field(input.getWindow().getDecorView()).setText(" 奶茶店 ");
        latest("确定").performClick();
        assertFalse(input.isShowing());

        new DialogBtnMax2Input(activity, new DialogBtnMax2Input.InputListener() {
            @Override
            public void onConfirm(String text) {
                calls.add(text);
            }
        }).setTitle("其它原因").setConfirmText("确定").setMinLength(2).setMaxLength(10).show();
        // With setMinLength(2), the one-character 忙 is too short and the click leaves the dialog
        // showing; 临时有事 has four characters, within 2 to 10, and is passed on.
        field(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("忙");
        latest("确定").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        field(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("临时有事");
        latest("确定").performClick();
        // Only accepted inputs reach the listeners, in the order they were confirmed.
        assertEquals("[奶茶店/100, 临时有事]", calls.toString());
    }

    @Test
    public void choiceDialogOffersMatchesAndKeepsTheTypedName() {
        ChoiceDialog.ChoiceListener listener = new ChoiceDialog.ChoiceListener() {
            @Override
            public void onTagSelected(OtherTag tag) {
                calls.add("tag " + tag.code);
            }

            @Override
            public void onNoneSelected(OtherTag typed) {
                calls.add("typed " + typed.name + "/" + typed.code);
            }
        };
        OtherTag match = new OtherTag();
        match.name = "奶茶师";
        match.code = "120";
        ChoiceDialog dialog = new ChoiceDialog(activity, listener);
        // The single tag becomes a row titled with its name 奶茶师; clicking it reports that tag, so
        // code 120.
        dialog.setTags(Collections.singletonList(match));
        // name and code form the typed entry: the none-of-these row's text embeds name, and
        // picking that row hands back an OtherTag carrying this name and code.
        dialog.name = "奶茶小工";
        dialog.code = "100";
        dialog.showDialog();
        latest("奶茶师").performClick();
        dialog.showDialog();
        latest("都不是，就用“奶茶小工”").performClick();
        assertEquals("[tag 120, typed 奶茶小工/100]", calls.toString());
    }

    @Test
    public void commonDialogRunsTheButtonsListeners() {
        new GCommonDialog.Builder(activity).setTitle("隐藏联系方式").setNegativeName("取消")
                .setNegativeListener(new GCommonDialog.DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        calls.add("negative");
                    }
                })
                .setPositiveName("确认")
                .setPositiveListener(new GCommonDialog.DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        calls.add("positive");
                    }
                })
                .setCancelable(false).setOutsideCancelable(false).build().show();
        latest("确认").performClick();
        // The positive click both runs its listener and dismisses the dialog; the negative button
        // is never clicked, so only "positive" is recorded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[positive]", calls.toString());
    }

    /** A day salary with nothing saved yet shows the single field, not the month range. */
    @Test
    public void salaryDialogShowsThePanelOfItsType() {
        // The test reads mLlSalaryMonth from another package, so that field must stay public.
        JobSalaryInputDialog dialog = new JobSalaryInputDialog(activity, 1, "", "", null);
        dialog.show();
        assertEquals(View.GONE, dialog.mLlSalaryMonth.getVisibility());
    }
}
