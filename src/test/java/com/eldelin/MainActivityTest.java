/*
 * Runs MainActivity through its full lifecycle under Robolectric and checks the list it shows: row
 * count and texts against the resource arrays, a null text shown as an empty field, and copying a
 * row's current text to the clipboard. The setup grabs the RecyclerView once, and each test reads
 * rows through their view holders. Holders exist only after the main looper has run the pending
 * layout, so each adapter change is followed by an idle before rows are read.
 */
package com.eldelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity as Android does and works its font list as a user would
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView fontList;

    @Before
    public void start() {
        // setup() drives create, start and resume, so onCreate has already set the list as
        // content.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The list is the only child of the content frame because the activity passes it straight
        // to setContentView.
        fontList = (RecyclerView) content.getChildAt(0);
        // Runs the queued layout pass so that view holders exist before any test asks for one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null when the position has not been laid out, such as an off-screen row.
     */
    private FontDisplayAdapter.ViewHolder row(int position) {
        return (FontDisplayAdapter.ViewHolder) fontList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsOneRowPerScriptNameWithItsText() {
        Resources res = activity.getResources();
        String[] scriptNames = res.getStringArray(R.array.scriptNames);
        String[] texts = res.getStringArray(R.array.texts);

        assertEquals(scriptNames.length, fontList.getAdapter().getItemCount());
        // This holds only while every row fits on the emulated screen, since RecyclerView creates
        // views just for visible rows.
        assertEquals(scriptNames.length, fontList.getChildCount());
        for (int i = 0; i < scriptNames.length; i++) {
            assertEquals(scriptNames[i], row(i).getFontName().getText().toString());
            assertEquals(texts[i], row(i).getTextFld().getText().toString());
        }
    }

    @Test
    public void nullTextShowsAsEmptyField() {
        fontList.setAdapter(new FontDisplayAdapter(new String[]{"Bold", "Italic"},
                new String[]{null, "x"}));
        // Swapping the adapter needs another layout pass before the new holders can be read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", row(0).getTextFld().getText().toString());
        assertEquals("x", row(1).getTextFld().getText().toString());
    }

    @Test
    public void copyButtonAndFieldCopyEditedText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        FontDisplayAdapter.ViewHolder holder = row(1);

        holder.getTextFld().setText("edited");
        // The text is read at click time, so the clip holds the edit and not the resource text.
        holder.getCopy().performClick();
        ClipData clip = clipboard.getPrimaryClip();
        assertEquals("edited", clip.getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.app_name), clip.getDescription().getLabel().toString());
        assertEquals(activity.getString(R.string.copiedToClipboard), ShadowToast.getTextOfLatestToast());

        holder.getTextFld().setText("from field");
        // Clicking the text field itself must also copy its current contents.
        holder.getTextFld().performClick();
        assertEquals("from field", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
