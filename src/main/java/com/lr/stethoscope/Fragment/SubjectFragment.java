/*
 * Edits the subject details of the record held by RecordViewModel. The layout is bound to the view
 * model and given the view lifecycle owner so that bound LiveData values refresh the views. Done
 * stores the gender from the radio buttons, flags the record as updated and navigates back;
 * tapping the birth field opens a date picker that writes the birth text and age straight into the
 * record.
 */
package com.lr.stethoscope.Fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.FragmentSubjectBinding;
import com.lr.stethoscope.viewModel.RecordViewModel;

import java.util.Calendar;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SubjectFragment extends Hilt_SubjectFragment implements View.OnClickListener{
    private RecordViewModel recordViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        binding.setViewModel(recordViewModel);
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.subject), true, false));
        binding.btnDone.setOnClickListener(this);
        binding.etBirth.setOnClickListener(this);
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // 0 = male, 1 = female
                recordViewModel.theRecord.getValue().setGender(binding.radioMale.isChecked() ? 0 : 1);
                recordViewModel.set_isUpdate(true);
                navController.navigateUp();
                break;
            case R.id.et_birth:
                // The picker opens on today's date; the current year is also captured for the age
                // calculation.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, pickedYear, pickedMonth, pickedDay) -> {
                    // Calendar months start at 0, so pickedMonth 0 is written as 1.
                    String birth = pickedYear + " / " + (pickedMonth + 1) + " / " + pickedDay;
                    recordViewModel.theRecord.getValue().setBirth(birth);
                    binding.etBirth.setText(birth);

                    // Only the years are subtracted; picking the current year gives 0, which is
                    // stored but shown as "--".
                    int age = year - pickedYear;
                    recordViewModel.theRecord.getValue().setAge(age);
                    binding.tvAge.setText(getResources().getString(R.string.age) + (age <= 0 ? "--" : age));
                }, year, month, day);
                datePickerDialog.show();
                break;

        }
    }
}
