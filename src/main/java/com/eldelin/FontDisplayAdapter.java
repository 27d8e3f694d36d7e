/*
 * Shows one row per script name, pairing each name with the entry at the same index of a parallel
 * text array, with a button that copies the row's text to the clipboard. onCreateViewHolder
 * inflates a row and its ViewHolder caches the three child views, then onBindViewHolder fills them
 * for a position and attaches one listener to both the copy button and the text field. The
 * listener reads the field when clicked, so any edits the user made are what gets copied.
 */
package com.eldelin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter to show Fonts with String to stylize
 * Each font display with have its scriptName, string in its fontstyle with copy to
 * clipboard button
 */
public class FontDisplayAdapter extends RecyclerView.Adapter<FontDisplayAdapter.ViewHolder> {
    /**
     * The row count comes from this array, so texts must be at least as long or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] scriptNames;
    private String[] texts;

    /**
     * This class will hold the view for each Font
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView fontName;
        private final EditText textFld;
        private final ImageButton copy;

        public ViewHolder(View view) {
            super(view);

            // Looked up once per inflated row so that rebinding a recycled holder skips the view
            // search.
            fontName = view.findViewById(R.id.fontName);
            textFld = view.findViewById(R.id.textDisplay);
            copy = view.findViewById(R.id.copy);
        }

        public TextView getFontName() {
            return fontName;
        }

        public EditText getTextFld() {
            return textFld;
        }

        public ImageButton getCopy() {
            return copy;
        }
    }

    public FontDisplayAdapter(String[] scriptNames, String[] texts) {
        this.scriptNames = scriptNames;
        this.texts = texts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_display, parent, false );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontDisplayAdapter.ViewHolder viewHolder, int position) {
        viewHolder.getFontName().setText(scriptNames[position]);
        EditText textFld = viewHolder.getTextFld();
        String text = texts[position];
        // A null entry shows as an empty field rather than the word null.
        textFld.setText(text == null ? "" : text);
        final ImageButton copyBtn = viewHolder.getCopy();

        // Copies the styled text to the clipboard
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) copyBtn.getContext().
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the app name, and the content is the field's current text
                // rather than texts[position].
                clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(copyBtn.getContext().getResources().getText(R.string.app_name),
                                viewHolder.getTextFld().getText().toString()));
                Toast.makeText(copyBtn.getContext(),
                        R.string.copiedToClipboard,
                        Toast.LENGTH_SHORT).show();
            }
        };

        // set the two listeners
        copyBtn.setOnClickListener(clickListener);
        viewHolder.getTextFld().setOnClickListener(clickListener);
    }

    /**
     * Return number of items/styled strings that should be displayed
     */
    @Override
    public int getItemCount() {
        return scriptNames.length;
    }
}
