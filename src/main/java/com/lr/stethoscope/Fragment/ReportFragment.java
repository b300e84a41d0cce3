/*
 * Fills a report layout from the record in RecordViewModel, lets the user pinch-zoom and drag it,
 * and exports it as a one-page PDF that is then shared. The touch listener set in initValue passes
 * every event to mScaleDetector, so the detector is built first. The touch listener and
 * ScaleListener move and scale the same report view that createPdf later draws. With no record,
 * initValue returns early, so no touch handling, report text or export listener is set.
 */
package com.lr.stethoscope.Fragment;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Utils;
import com.lr.stethoscope.databinding.FragmentReportBinding;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.viewModel.RecordViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public class ReportFragment extends BaseFragment<FragmentReportBinding> implements View.OnClickListener {
    private RecordViewModel recordViewModel;

    private ScaleGestureDetector mScaleDetector;
    /**
     * Running zoom of the report view, multiplied by each pinch step.
     */
    private float mScaleFactor = 1.0f;
    /**
     * Finger position at ACTION_DOWN in the report view's own coordinates.
     */
    private float mLastTouchX;
    private float mLastTouchY;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.report), true, false));
        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        mScaleDetector = new ScaleGestureDetector(getActivity(),new ScaleListener());

        initValue();
        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initValue() {
        Record oRecord = recordViewModel.theRecord.getValue();
        if (oRecord == null) {
            return;
        }

        Date date = new Date(oRecord.getUpdateTime());

        // The detector sees each event first, then DOWN and MOVE drive the drag; returning true
        // consumes every event on the view.
        binding.pdfView.pdfView.setOnTouchListener((v, ev) -> {
            mScaleDetector.onTouchEvent(ev);
            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    mLastTouchX = ev.getX();
                    mLastTouchY = ev.getY();
                    break;
                }

                // The last-touch point stays fixed because getX is relative to the moved view:
                // DOWN at x=100 then a move to x=110 shifts the view 10 px right, and the next
                // event reads about 100 again.
                case MotionEvent.ACTION_MOVE: {
                    final float x = ev.getX();
                    final float y = ev.getY();
                    final float dx = x - mLastTouchX;
                    final float dy = y - mLastTouchY;
                    binding.pdfView.pdfView.setX(binding.pdfView.pdfView.getX() + dx);
                    binding.pdfView.pdfView.setY(binding.pdfView.pdfView.getY() + dy);
                    break;
                }
            }
            return true;
        });
        binding.pdfView.tvTime.setText(getResources().getString(R.string.report_time, Utils.getDate(date) + " " +Utils.getTimeSec(date)));
        binding.pdfView.tvId.setText(getResources().getString(R.string.report_id, oRecord.getID()));
        binding.pdfView.tvName.setText(getResources().getString(R.string.report_name, oRecord.getName()));
        binding.pdfView.tvLocation.setText(getResources().getString(R.string.report_location, recordViewModel.getLocationString()));
        binding.pdfView.tvChestpiece.setText(getResources().getString(R.string.report_chestpiece, recordViewModel.getChestpieceString()));
        // Codes other than 0 and 1 leave the gender text empty.
        String gender = "";
        if (oRecord.getGender() == 0)
            gender = "M";
        else if (oRecord.getGender() == 1)
            gender = "F";
        binding.pdfView.tvGender.setText(getResources().getString(R.string.report_gender, gender));
        binding.pdfView.tvBirth.setText(getResources().getString(R.string.report_birth, oRecord.getBirth()));
        binding.pdfView.tvAge.setText(getResources().getString(R.string.report_age, String.valueOf(oRecord.getAge())));
        binding.pdfView.tvFilter.setText(getResources().getString(R.string.report_filter, recordViewModel.getFilterString()));
        // A normalized record shows the normalized label in place of its numeric gain.
        if(oRecord.isNormalize()){
            binding.pdfView.tvGain.setText(getResources().getString(R.string.report_gain, getString(R.string.normalized)));
        }else{
            binding.pdfView.tvGain.setText(getResources().getString(R.string.report_gain, String.valueOf(oRecord.getGain())));
        }

        List listEntry = recordViewModel.getModifyData();
        // Record length chooses one, two or three wave rows; a length in no range, such as 15,
        // leaves every wave view without data.
        if(oRecord.getLength() >= 9 && oRecord.getLength() <= 11) {
            binding.pdfView.pdfWaveView1.setAllData(listEntry);
        }else if(oRecord.getLength() >= 19 && oRecord.getLength() <= 21){
            // For 1000 entries the halves are subList(0, 500) and subList(500, 1000); the end
            // index is exclusive, so every entry is drawn.
            binding.pdfView.pdfWaveView1.setAllData(listEntry.subList(0, listEntry.size() / 2));
            // With an odd count such as 1001, size / 2 is 500, so the rows hold 500 and 501
            // entries.
            binding.pdfView.pdfWaveView2.setAllData(listEntry.subList(listEntry.size() / 2, listEntry.size()));
            binding.pdfView.viewWave2.setVisibility(View.VISIBLE);
            binding.pdfView.layout4.setVisibility(View.VISIBLE);
        }else if(oRecord.getLength() >= 29 && oRecord.getLength() <= 31){
            // For 900 entries the thirds are [0,300), [300,600) and [600,900).
            binding.pdfView.pdfWaveView1.setAllData(listEntry.subList(0, listEntry.size() / 3));
            binding.pdfView.pdfWaveView2.setAllData(listEntry.subList(listEntry.size() / 3, listEntry.size() / 3 * 2));
            // Integer division gives the remainder to the last row: 1001 entries give size / 3 =
            // 333, so rows hold 333, 333 and 335.
            binding.pdfView.pdfWaveView3.setAllData(listEntry.subList(listEntry.size() / 3 * 2, listEntry.size()));
            binding.pdfView.viewWave3.setVisibility(View.VISIBLE);
            binding.pdfView.layout5.setVisibility(View.VISIBLE);
        }

        binding.pdfView.tvComment.setText(oRecord.getNote());
        // Export only becomes clickable once a record has been shown, because of the early return
        // above.
        binding.btnExport.setOnClickListener(this);
    }

    private void createPdf() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // The page takes the view's measured pixel size, so the view must already be laid out.
        int pageWidth = binding.pdfView.pdfView.getMeasuredWidth();
        int pageHeight = binding.pdfView.pdfView.getMeasuredHeight();

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder( pageWidth, pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        // draw renders the view's own content; the gesture scale and position are applied by the
        // parent, so the page shows the unzoomed report.
        binding.pdfView.pdfView.draw(canvas);
        document.finishPage(page);

        File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/pdf");
        if (dir.exists()) {
            dir.delete();
        }
        dir.mkdirs();
        // Needs a non-null record; an existing file of the same name is overwritten.
        File pdfFile = new File(dir.getAbsolutePath()+"/"+recordViewModel.theRecord.getValue().getFileName()+".pdf");
        // The stream is closed automatically; an IOException is only printed, so the document is
        // still closed and sharing still follows.
        try (FileOutputStream outputStream = new FileOutputStream(pdfFile)) {
            document.writeTo(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_export:
                createPdf();
                // createPdf runs first so the file exists before shareFile gets its name and MIME
                // type.
                shareFile(recordViewModel.theRecord.getValue().getFileName()+".pdf","application/pdf");
                break;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.5f, Math.min(mScaleFactor, 6.0f));

            // For example a zoom of 4.0 and a step of 2.0 give 8.0, clamped to 6.0; both axes get
            // the same value, keeping the aspect ratio.
            binding.pdfView.pdfView.setScaleX(mScaleFactor);
            binding.pdfView.pdfView.setScaleY(mScaleFactor);
            return true;
        }
    }
}
