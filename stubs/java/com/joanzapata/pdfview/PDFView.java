/*
 * Lays a PDF's pages out as full-width images in a vertical scroll for the activity to show.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for android-pdfview's PDFView, which no registry serves: only the members
 * study/StudyResPDFActivity calls. It shows the PDF's pages one under another, drawn by Android's
 * PdfRenderer, and scrolls to the default page; where the host has no PDF renderer, the file's name.
 */
public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * Unlike the library, which decodes in the background and draws pages in parts as they
         * scroll into view, this renders every page whole, on the calling thread, before
         * returning.
         */
        public void load() {
            pages.removeAllViews();
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                pageCount = renderer.getPageCount();
                int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                // A host without Android's PDF renderer (Robolectric) names the file instead.
                TextView name = new TextView(getContext());
                name.setText(file.getName());
                pages.addView(name);
            }
            final int index = Math.min(Math.max(defaultPage - 1, 0), Math.max(pageCount - 1, 0));
            post(new Runnable() {
                @Override
                public void run() {
                    if (pages.getChildCount() > index) scrollTo(0, pages.getChildAt(index).getTop());
                }
            });
        }
    }
}
