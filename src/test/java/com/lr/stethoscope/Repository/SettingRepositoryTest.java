/*
 * Checks SettingRepository over a preferences DataStore: unset keys read as their defaults, and
 * each setter, awaited with blockingGet, has stored its value before the next read.
 */
package com.lr.stethoscope.Repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingRepositoryTest {

    @Test
    public void settingsDefaultAndAreStored() {
        // A DataStore file named dataStore in the test application.
        SettingRepository repository = new SettingRepository(
                new RxPreferenceDataStoreBuilder(RuntimeEnvironment.getApplication(), "dataStore").build());
        assertFalse(repository.getWizardDone().blockingFirst());
        assertEquals("", repository.getMacAddress().blockingFirst());

        repository.setDisclaimer().blockingGet();
        repository.setMacAddress("AA:BB:CC:DD:EE:FF").blockingGet();
        repository.setDeviceName("Stethoscope").blockingGet();

        assertTrue(repository.getDisclaimer().blockingFirst());
        // Writing the disclaimer and device details leaves the wizard flag unchanged.
        assertFalse(repository.getWizardDone().blockingFirst());
        assertEquals("AA:BB:CC:DD:EE:FF", repository.getMacAddress().blockingFirst());
        assertEquals("Stethoscope", repository.getDeviceName().blockingFirst());
    }
}
