/*
 * Holds the recording being viewed or edited as one shared Record in LiveData, together with UI
 * flags for audio presence, unsaved changes, saved state, the gain to draw and location changes.
 * The record list comes from RecordRepository on an RxJava IO thread and is posted to observers.
 * The setters change fields on the shared Record and usually repost it. insertRecord stamps times
 * and persists it. saveWave writes samples as a WAV file built from the injected WavHeader, and
 * zipFile writes the record's metadata as XML and packs it with a WAV from the origin folder into
 * an .srd archive.
 */
package com.lr.stethoscope.viewModel;

import android.app.Application;
import android.os.Environment;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lr.stethoscope.R;
import com.lr.stethoscope.Repository.RecordRepository;
import com.lr.stethoscope.Wav.WavHeader;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.common.Utils;
import com.lr.stethoscope.model.Record;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class RecordViewModel extends AndroidViewModel {
    /**
     * Each private MutableLiveData has a public LiveData field pointing to the same object, so
     * screens observe through the read-only type while only this class changes the values.
     */
    private MutableLiveData<List<Record>> _records = new MutableLiveData<>();
    public LiveData<List<Record>> record = _records;

    /**
     * Starts as an empty Record so getValue is not null before set_theRecord runs; the setters
     * below edit this one instance in place instead of replacing it.
     */
    private MutableLiveData<Record> _theRecord = new MutableLiveData<>(new Record());
    public LiveData<Record> theRecord = _theRecord;

    private MutableLiveData<Boolean> _hasAudio = new MutableLiveData<>(false);
    public LiveData<Boolean> hasAudio = _hasAudio;

    /**
     * Raised by the gain, normalize and filter setters; only set_isUpdate lowers it again.
     */
    private MutableLiveData<Boolean> _isUpdate = new MutableLiveData<>(false);
    public LiveData<Boolean> isUpdate = _isUpdate;

    private MutableLiveData<Boolean> _isSaved = new MutableLiveData<>(false);
    public LiveData<Boolean> isSaved = _isSaved;

    private MutableLiveData<Integer> _gainWave = new MutableLiveData<>();
    public LiveData<Integer> gainWave = _gainWave;

    private MutableLiveData<Boolean> _locationUpdate = new MutableLiveData<>(false);
    public LiveData<Boolean> locationUpdate = _locationUpdate;


    /**
     * Supplies every header field saveWave writes; saveWave also stores the computed duration in
     * it before writing.
     */
    @Inject
    WavHeader wavHeader;


    private RecordRepository recordRepository;
    private Application application;
    /**
     * Marks a live recording; setIsRecord changes it together with hasAudio, and insertRecord
     * reads it to decide whether to stamp creation times.
     */
    private boolean isRecord = false;
    /**
     * Only stored and returned here, for other screens to share.
     */
    private ArrayList<Short> modifyData;

    @Inject
    public RecordViewModel(Application application, RecordRepository repository) {
        super(application);
        this.recordRepository = repository;
        this.application = application;
    }

    /**
     * Each call opens a new subscription: the query runs on the IO scheduler, results arrive on
     * the main thread, and postValue hands each list to the record observers.
     */
    public void getRecords() {
        recordRepository.getRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(records -> {
                    // Every new list is posted, so an edit that keeps the same number of records
                    // reaches observers too.
                    _records.postValue(records);
                });
    }

    /**
     * Lung positions give the anterior or posterior label plus their number
     * (LOCATION_POSTERIOR_LUNG_7 gives the posterior text then " 7"), heart areas give their own
     * label, and any other code gives "--".
     */
    public String getLocationString() {
        switch (theRecord.getValue().getLocation()) {
            case Constant.LOCATION_ANTERIOR_LUNG_1:
                return this.application.getString(R.string.anterior_lung) + " 1";
            case Constant.LOCATION_ANTERIOR_LUNG_2:
                return this.application.getString(R.string.anterior_lung) + " 2";
            case Constant.LOCATION_ANTERIOR_LUNG_3:
                return this.application.getString(R.string.anterior_lung) + " 3";
            case Constant.LOCATION_ANTERIOR_LUNG_4:
                return this.application.getString(R.string.anterior_lung) + " 4";
            case Constant.LOCATION_ANTERIOR_LUNG_5:
                return this.application.getString(R.string.anterior_lung) + " 5";
            case Constant.LOCATION_ANTERIOR_LUNG_6:
                return this.application.getString(R.string.anterior_lung) + " 6";
            case Constant.LOCATION_POSTERIOR_LUNG_1:
                return this.application.getString(R.string.posterior_lung) + " 1";
            case Constant.LOCATION_POSTERIOR_LUNG_2:
                return this.application.getString(R.string.posterior_lung) + " 2";
            case Constant.LOCATION_POSTERIOR_LUNG_3:
                return this.application.getString(R.string.posterior_lung) + " 3";
            case Constant.LOCATION_POSTERIOR_LUNG_4:
                return this.application.getString(R.string.posterior_lung) + " 4";
            case Constant.LOCATION_POSTERIOR_LUNG_5:
                return this.application.getString(R.string.posterior_lung) + " 5";
            case Constant.LOCATION_POSTERIOR_LUNG_6:
                return this.application.getString(R.string.posterior_lung) + " 6";
            case Constant.LOCATION_POSTERIOR_LUNG_7:
                return this.application.getString(R.string.posterior_lung) + " 7";
            case Constant.LOCATION_POSTERIOR_LUNG_8:
                return this.application.getString(R.string.posterior_lung) + " 8";
            case Constant.LOCATION_AORTIC_AREA:
                return this.application.getString(R.string.aortic);
            case Constant.LOCATION_TRICUSPID_AREA:
                return this.application.getString(R.string.tricuspid);
            case Constant.LOCATION_PULMONIC_AREA:
                return this.application.getString(R.string.pulmonic);
            case Constant.LOCATION_MITRAL_AREA:
                return this.application.getString(R.string.mitral);
            default:
                return "--";
        }
    }

    public String getFilterString() {
        // The label has no column, so a record read back from the database has it empty: a band
        // gives "min~max Hz" as set_filterIndex builds it, no band the localized "no filter" text.
        if (_theRecord.getValue().getFilterString().isEmpty() && _theRecord.getValue().getFilterIndex() != 0) {
            return _theRecord.getValue().getFilterMin() + "~" + _theRecord.getValue().getFilterMax() + " Hz";
        }
        return _theRecord.getValue().getFilterString().isEmpty() ? application.getString(R.string.no_filter) : _theRecord.getValue().getFilterString();
    }

    /**
     * Only CHESTPIECE_BELL shows the bell label; every other value, including an unset one, shows
     * diaphragm.
     */
    public String getChestpieceString() {
        if (theRecord.getValue().getChestpiece() != Constant.CHESTPIECE_BELL) {
            return this.application.getString(R.string.diaphragm);
        }
        return this.application.getString(R.string.bell);
    }

    public ArrayList<Short> getModifyData() {
        return modifyData;
    }

    public void setModifyData(ArrayList<Short> modifyData) {
        this.modifyData = modifyData;
    }

    /**
     * Changes the same Record object observers already hold, then hands it to the repository.
     */
    public void insertRecord(String fileName) {
        Date date = new Date();
        // The creation date and time are stamped only for a new live recording (given its file
        // name); a save keeps them, so it replaces the record's row. The update time is always refreshed.
        if (!isRecord && fileName != null) {
            theRecord.getValue().setDate(Utils.getDate(date));
            theRecord.getValue().setTime(Utils.getTime(date));
            theRecord.getValue().setCreateTime(date.getTime());
        }
        // A null name keeps the file name the record already has, so a later save does not lose
        // it.
        if (fileName != null) {
            theRecord.getValue().setFileName(fileName);
        }
        theRecord.getValue().setUpdateTime(date.getTime());
        recordRepository.insertRecord(theRecord.getValue());
    }

    public void deleteRecord() {
        recordRepository.deleteRecord(theRecord.getValue());
    }

    public void deleteSpecificRecord(Record record) {
        recordRepository.deleteRecord(record);
    }

    /**
     * Uses setValue, not postValue as the other setters do, so it must run on the main thread; the
     * record given becomes the instance all later setters edit.
     */
    public void set_theRecord(Record record) {
        this._theRecord.setValue(record);
    }

    /**
     * Unboxes the list into a primitive array in order; an empty list stores an empty array, and a
     * null element throws NullPointerException while unboxing.
     */
    public void setRawData(ArrayList<Byte> data) {
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            bytes[i] = data.get(i);
        }
        theRecord.getValue().setRowData(bytes);
    }

    /**
     * Acts only on a new value: it stores the gain, posts it on gainWave and raises isUpdate.
     * theRecord itself is not reposted, so its observers see the new gain only on a later repost.
     */
    public void set_gain(int gain) {
        if (gain != _theRecord.getValue().getGain()) {
            _theRecord.getValue().setGain(gain);
            setGainWave(gain);
            _isUpdate.postValue(true);
        }
    }

    public int get_gain() {
        return theRecord.getValue().getGain();
    }

    /**
     * isUpdate is raised only when the value changes, but the record is reposted on every call, so
     * theRecord observers refresh even when the value is the same.
     */
    public void set_isNormalize(boolean isNormalize) {
        if (isNormalize != _theRecord.getValue().isNormalize()) {
            _theRecord.getValue().setNormalize(isNormalize);
            _isUpdate.postValue(true);
        }
        this._theRecord.postValue(this._theRecord.getValue());
    }

    public boolean get_isNormalize() {
        return theRecord.getValue().isNormalize();
    }

    public void set_hasAudio(boolean hasAudio) {
        this._hasAudio.postValue(hasAudio);
    }

    public void set_isSaved(boolean isSaved) {
        this._isSaved.postValue(isSaved);
    }

    /**
     * Index 1 and 2 give fixed bands, 3 builds the label from the current bounds (min 50 and max
     * 300 give "50~300 Hz"), and any other index, 0 included, gives the localized no-filter text.
     * isUpdate is raised on every call, even for the same index.
     */
    public void set_filterIndex(int index) {
        if (index == 1) {
            _theRecord.getValue().setFilterString("20~200 Hz");
        } else if (index == 2) {
            _theRecord.getValue().setFilterString("200~500 Hz");
        } else if (index == 3) {
            _theRecord.getValue().setFilterString(_theRecord.getValue().getFilterMin() + "~" + _theRecord.getValue().getFilterMax() + " Hz");
        } else {
            _theRecord.getValue().setFilterString(application.getString(R.string.no_filter));
        }
        _theRecord.getValue().setFilterIndex(index);
        _theRecord.postValue(_theRecord.getValue());
        _isUpdate.postValue(true);
    }

    /**
     * Changes only the bound: the filter label is rebuilt only by set_filterIndex, so set bounds
     * before choosing index 3.
     */
    public void set_filterMin(int filterMin) {
        _theRecord.getValue().setFilterMin(filterMin);
        this._theRecord.postValue(this._theRecord.getValue());
    }

    public void set_filterMax(int filterMax) {
        _theRecord.getValue().setFilterMax(filterMax);
        this._theRecord.postValue(this._theRecord.getValue());
    }

    public void set_Location(int index) {
        _theRecord.getValue().setLocation(index);
        this._theRecord.postValue(this._theRecord.getValue());
    }

    /**
     * true selects bell and false diaphragm, matching what getChestpieceString reads.
     */
    public void set_Chestpiece(boolean chestpiece) {
        _theRecord.getValue().setChestpiece(chestpiece ? Constant.CHESTPIECE_BELL : Constant.CHESTPIECE_DIAPHRAGM);
        this._theRecord.postValue(this._theRecord.getValue());
    }

    public boolean isRecord() {
        return isRecord;
    }

    /**
     * hasAudio follows the flag, so setting it true also marks audio as present.
     */
    public void setIsRecord(boolean check) {
        isRecord = check;
        set_hasAudio(check);
    }

    public void setLocationUpdate(boolean update) {
        this._locationUpdate.postValue(update);
    }

    public void setGainWave(int gain) {
        this._gainWave.postValue(gain);
    }

    public void set_isUpdate(boolean update) {
        this._isUpdate.postValue(update);
    }

    /**
     * Whole seconds, as computed in saveWave.
     */
    private void setWavTime(int time) {
        theRecord.getValue().setLength(time);
    }

    /**
     * Writes datas as fileName under the app's Downloads folder, in "origin" when origin is true
     * and "modify" otherwise. The duration is stored on both the header and the record before the
     * header is written, and hasAudio is raised only after every sample is written. An IO error is
     * printed and leaves the flag unchanged.
     */
    public void saveWave(ArrayList<Short> datas, String fileName, boolean origin) {
        Thread t = new Thread(() -> {
            FileOutputStream fos = null;
            DataOutputStream ds = null;

            String dirPath = origin ? (application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/origin") : (application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/modify");
            File dir = new File(dirPath);
            // File.delete removes a directory only when it is empty, so files already in it stay;
            // mkdirs then makes sure the folder exists before the file is opened.
            if (dir.exists()) {
                dir.delete();
            }
            dir.mkdirs();
            String path = dir.getAbsolutePath() + "/" + fileName;
            try {
                fos = new FileOutputStream(path);
                ds = new DataOutputStream(fos);
                //录音时长(秒) = 字节数 / 采样率 / 每个样本的字节数
                float den = datas.size() * 2 / wavHeader.getmSampleRate();
                den = den / (wavHeader.getResolution() / 8);
                wavHeader.setTime((int) den);
                setWavTime((int) den);
                // Fields go in WAV header order: RIFF id, chunk size and format, then the "fmt "
                // sub-chunk fields, then the data id and size; every size is written as wavHeader
                // holds it.
                ds.writeBytes(wavHeader.getmChunkID());
                ds.write(Utils.intToByteArray(wavHeader.getmChunkSize()), 0, 4);
                ds.writeBytes(wavHeader.getmFormat());
                ds.writeBytes(wavHeader.getmSubChunk1ID());
                ds.write(Utils.intToByteArray(wavHeader.getmSubChunk1Size()), 0, 4);
                ds.write(Utils.shortToByteArray(wavHeader.getmAudioFormat()), 0, 2);
                ds.write(Utils.shortToByteArray(wavHeader.getmNumChannel()), 0, 2);
                ds.write(Utils.intToByteArray(wavHeader.getmSampleRate()), 0, 4);
                ds.write(Utils.intToByteArray(wavHeader.getmByteRate()), 0, 4);
                ds.write(Utils.shortToByteArray(wavHeader.getmBlockAlign()), 0, 2);
                ds.write(Utils.shortToByteArray(wavHeader.getmBitsPerSample()), 0, 2);
                ds.writeBytes(wavHeader.getmSubChunk2ID());
                ds.write(Utils.intToByteArray(wavHeader.getmSubChunk2Size()), 0, 4);
                // The buffer length assumes Utils.shortToByteArray gives two bytes per sample,
                // copied in the order it returns them.
                int len = datas.size() * 2;
                byte[] raw = new byte[len];
                int i = 0;
                for (short s : datas) {
                    byte[] shortBuf = Utils.shortToByteArray(s);
                    for (byte b : shortBuf) {
                        raw[i++] = b;
                    }
                }
                ds.write(raw, 0, len);
                set_hasAudio(true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ds != null) {
                        ds.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        t.run();
    }


    /**
     * Writes <fileName>.xml, then packs it and rawFileName from the origin folder into
     * zip/<fileName>.srd, with the XML entry first. rawFileName must name a file saveWave already
     * wrote with origin set to true. A missing XML file is printed before the archive is opened.
     */
    public void zipFile(String fileName, String rawFileName) {
        saveXmlFile(fileName);
        String zipDirPath = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/zip";
        String rawDirPath = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/origin";
        File xml = new File(zipDirPath + "/" + fileName + ".xml");
        File raw = new File(rawDirPath + "/" + rawFileName);
        File zip = new File(zipDirPath + "/" + fileName + ".srd");
        // One 4096-byte array serves both copy loops and sets the stream buffer sizes.
        int size = 4096;
        byte[] data = new byte[size];
        BufferedInputStream bufferedInputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(xml), size);
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip), size));
            // Entries are named by file name only, so the archive has no folders.
            ZipEntry entry = new ZipEntry(xml.getName());
            zipOutputStream.putNextEntry(entry);

            int count;
            while ((count = bufferedInputStream.read(data)) != -1) {
                zipOutputStream.write(data, 0, count);
            }

            entry = new ZipEntry(raw.getName());
            zipOutputStream.putNextEntry(entry);
            // The XML stream is closed before the raw file's stream replaces it; the finally block
            // closes the one open last.
            bufferedInputStream.close();
            bufferedInputStream = new BufferedInputStream(new FileInputStream(raw), size);
            while ((count = bufferedInputStream.read(data)) != -1) {
                zipOutputStream.write(data, 0, count);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                    zipOutputStream.flush();
                    zipOutputStream.closeEntry();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same delete-then-mkdirs step as saveWave on the zip folder. getBytes uses the
     * default charset, which on Android is UTF-8, matching the encoding the serializer declares.
     */
    private void saveXmlFile(String fileName) {
        String dirPath = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/zip";
        File dir = new File(dirPath);
        if (dir.exists()) {
            dir.delete();
        }
        dir.mkdirs();
        String path = dir.getAbsolutePath() + "/" + fileName + ".xml";
        FileOutputStream output = null;
        try {
            File inside = new File(path);
            // createNewFile returns false when the file exists; FileOutputStream then truncates
            // it, so exporting the same name again overwrites it.
            inside.createNewFile();
            output = new FileOutputStream(inside);
            output.write(initXml(fileName).getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an Information element with one child per record field, a nested Setting group for
     * the processing values, RawFilename taken from the argument, and Comment from the note. Any
     * exception is printed, and the text serialized up to that point is returned, which can be
     * partial or empty.
     */
    private String initXml(String fileName) {
        //用于保存生成的xml内容
        StringWriter stringWriter = new StringWriter();
        XmlPullParserFactory factory = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            XmlSerializer serializer = factory.newSerializer();
            //输出到stringWriter
            serializer.setOutput(stringWriter);
            //设置xml文件开头
            serializer.startDocument("utf-8", false);

            // The line separator and tab characters are written as text nodes; they are the only
            // indentation the output gets.
            String line = System.getProperty("line.separator");
            serializer.text(line);
            serializer.startTag(null, "Information");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "ID");
            serializer.text(theRecord.getValue().getID());
            serializer.endTag(null, "ID");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "Name");
            serializer.text(theRecord.getValue().getName());
            serializer.endTag(null, "Name");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "Gender");
            // Gender 0 gives "M" and any other value gives "F".
            serializer.text(theRecord.getValue().getGender() == 0 ? "M" : "F");
            serializer.endTag(null, "Gender");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "Birthday");
            serializer.text(theRecord.getValue().getBirth());
            serializer.endTag(null, "Birthday");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "Age");
            serializer.text(String.valueOf(theRecord.getValue().getAge()));
            serializer.endTag(null, "Age");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "MeasureTime");
            // Milliseconds since the epoch, as stamped by insertRecord.
            serializer.text(String.valueOf(theRecord.getValue().getCreateTime()));
            serializer.endTag(null, "MeasureTime");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "RecordDuration");
            serializer.text(String.valueOf(theRecord.getValue().getLength()));
            serializer.endTag(null, "RecordDuration");
            serializer.text(line);
            serializer.text("\t");

            serializer.startTag(null, "Setting");
            serializer.text(line);
            serializer.text("\t");
            serializer.text("\t");
            serializer.startTag(null, "Normalize");
            serializer.text(theRecord.getValue().isNormalize() ? "on" : "off");
            serializer.endTag(null, "Normalize");
            serializer.text(line);
            serializer.text("\t");
            serializer.text("\t");
            serializer.startTag(null, "Filter");
            String filter;
            // 0, 1 and 2 map to fixed names; 3 and any other index give "custom". The bounds below
            // are written for every index.
            switch (theRecord.getValue().getFilterIndex()) {
                case 0:
                    filter = "none";
                    break;
                case 1:
                    filter = "low";
                    break;
                case 2:
                    filter = "high";
                    break;
                default:
                    filter = "custom";
            }
            serializer.text(filter);
            serializer.endTag(null, "Filter");
            serializer.text(line);
            serializer.text("\t");
            serializer.text("\t");
            serializer.startTag(null, "Lowpass");
            serializer.text(String.valueOf(theRecord.getValue().getFilterMin()));
            serializer.endTag(null, "Lowpass");
            serializer.text(line);
            serializer.text("\t");
            serializer.text("\t");
            serializer.startTag(null, "Highpass");
            serializer.text(String.valueOf(theRecord.getValue().getFilterMax()));
            serializer.endTag(null, "Highpass");
            serializer.text(line);
            serializer.text("\t");
            serializer.text("\t");
            serializer.startTag(null, "Gain");
            serializer.text(String.valueOf(theRecord.getValue().getGain()));
            serializer.endTag(null, "Gain");
            serializer.text(line);
            serializer.text("\t");
            serializer.endTag(null, "Setting");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "RawFilename");
            serializer.text(fileName);
            serializer.endTag(null, "RawFilename");
            serializer.text(line);
            serializer.text("\t");
            serializer.startTag(null, "Comment");
            serializer.text(theRecord.getValue().getNote());
            serializer.endTag(null, "Comment");
            serializer.text(line);

            serializer.endTag(null, "Information");

            serializer.endDocument();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }
}
