package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.databinding.FragmentFilterBinding;
import com.lr.stethoscope.viewModel.RecordViewModel;

/**
 * Lets the user choose no, low, high or custom frequency limits; the radio button's position in
 * the group must equal the record's filter index 0 to 3.
 */
public class FilterFragment extends BaseFragment<FragmentFilterBinding> implements RadioGroup.OnCheckedChangeListener, TextWatcher, View.OnClickListener{

    private RecordViewModel recordViewModel; // record viewModel
    private int initFilterIndex; // initial filter index
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.filter),true,false));
        // get record viewModel
        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        // set listener for radio group
        binding.radioGroup.setOnCheckedChangeListener(this);
        // set listener for edit texts
        binding.etMin.addTextChangedListener(this);
        binding.etMax.addTextChangedListener(this);
        // set listener for btnDone
        binding.btnDone.setOnClickListener(this);

        // set data to the view
        recordViewModel.theRecord.observe(getViewLifecycleOwner(),record -> {
            // set checked radio button based on the record.getFilterIndex variable
            RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(record.getFilterIndex());
            radioButton.setChecked(true);
            // Stored so the check listener can disable Done while the original choice is still
            // selected.
            initFilterIndex = record.getFilterIndex();

            // A limit of 0 means unset and is shown as an empty field rather than "0".
            binding.etMin.setText(record.getFilterMin()!=0? String.valueOf(record.getFilterMin()):"");
            binding.etMax.setText(record.getFilterMax()!=0? String.valueOf(record.getFilterMax()):"");
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // if the init radio button wasn't changed then btnDone is disabled
        binding.btnDone.setEnabled(!(radioGroup.getChildAt(initFilterIndex).getId()==i));
        // based on checked radio button, set min and max edit text editable status
        switch (i){
            case R.id.radio_none:
            case R.id.radio_low:
            case R.id.radio_high:
                binding.etMin.setEnabled(false);
                binding.etMax.setEnabled(false);
                break;
            case R.id.radio_custom:
                binding.etMin.setEnabled(true);
                binding.etMax.setEnabled(true);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // if the init min/max value was not changed then btnDone is disabled
        int initMin = recordViewModel.theRecord.getValue().getFilterMin();
        int initMax = recordViewModel.theRecord.getValue().getFilterMax();
        // An empty field counts as the saved value, so clearing a field alone does not enable
        // Done. Non-numeric or too large text throws here.
        int tempMin = binding.etMin.getText()!=null && !binding.etMin.getText().toString().trim().isEmpty() ? Integer.parseInt(binding.etMin.getText().toString().trim()):initMin;
        int tempMax = binding.etMax.getText()!=null && !binding.etMax.getText().toString().trim().isEmpty()? Integer.parseInt(binding.etMax.getText().toString().trim()):initMax;
        // Example: saved 20 to 200, typing 300 in max gives 20 to 300 and enables Done.
        binding.btnDone.setEnabled(tempMin!=recordViewModel.theRecord.getValue().getFilterMin() || tempMax!=recordViewModel.theRecord.getValue().getFilterMax());

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_done)
            // based on checked radio button, set filter min/max
            switch (binding.radioGroup.getCheckedRadioButtonId()){
                case R.id.radio_none:
                    // Presets store fixed ranges: none 0 to 0, low 20 to 200, high 200 to 500.
                    recordViewModel.set_filterIndex(0);
                    recordViewModel.set_filterMin(0);
                    recordViewModel.set_filterMax(0);
                    navController.navigateUp();
                    break;
                case R.id.radio_low:
                    recordViewModel.set_filterIndex(1);
                    recordViewModel.set_filterMin(20);
                    recordViewModel.set_filterMax(200);
                    navController.navigateUp();
                    break;
                case R.id.radio_high:
                    recordViewModel.set_filterIndex(2);
                    recordViewModel.set_filterMin(200);
                    recordViewModel.set_filterMax(500);
                    navController.navigateUp();
                    break;
                case R.id.radio_custom:
                    // check if min/max values are valid
                    if(binding.etMin.getText()!=null && !binding.etMin.getText().toString().trim().isEmpty() &&
                       binding.etMax.getText()!=null && !binding.etMax.getText().toString().trim().isEmpty()){
                        // display error message flag
                        boolean invalid = true;
                        // get min and max value
                        int min = Integer.parseInt(binding.etMin.getText().toString().trim());
                        int max = Integer.parseInt(binding.etMax.getText().toString().trim());
                        // min/max values must be in range 20-2000, min must be smaller than max
                        if((min >=Constant.filter_min && min<=Constant.filter_max) && (max>=Constant.filter_min && max<=Constant.filter_max) && min<max)
                            invalid = false;
                        // if min/max values are not valid then show error message
                        // else, save values to record and go back
                        if(invalid)
                            binding.tvInvalid.setVisibility(View.VISIBLE);
                        else{
                            binding.tvInvalid.setVisibility(View.GONE);
                            recordViewModel.set_filterMin(min);
                            recordViewModel.set_filterMax(max);
                            // Index 3 marks the custom choice, matching the fourth radio button.
                            recordViewModel.set_filterIndex(3);
                            navController.navigateUp();
                        }
                    }else
                        binding.tvInvalid.setVisibility(View.VISIBLE);
                    break;
            }
    }

}
