/*
 * Pins the string rules of CityUtils with sample inputs: province codes, municipality names with
 * and without 市, substring-matched special regions, and the national code.
 */
package com.jz.common.city;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the city pickers and expected-address code use to tell provinces, municipalities and regions apart. */
@RunWith(RobolectricTestRunner.class)
public class CityUtilsTest {

    @Test
    public void provinceCodesEndInFourZeros() {
        assertTrue(CityUtils.isProvince("110000"));
        assertFalse(CityUtils.isProvince("110100"));
        // Null and empty codes both count as not a province rather than throwing.
        assertFalse(CityUtils.isProvince(null));
        assertFalse(CityUtils.isProvince(""));
    }

    @Test
    public void municipalitiesMatchBareNamesAndParentsMatchNamesWithShi() {
        assertTrue(CityUtils.isMunicipality("北京"));
        // The bare name and the name with 市 are told apart: only the bare form is a municipality,
        // only the suffixed one a municipality parent.
        assertFalse(CityUtils.isMunicipality("北京市"));
        assertTrue(CityUtils.isMunicipalityParent("北京市"));
        assertFalse(CityUtils.isMunicipalityParent("北京"));
        assertTrue(CityUtils.isMunicipalityCenterCity("500100"));
    }

    @Test
    public void specialRegionsMatchBySubstring() {
        assertTrue(CityUtils.isSpecialAdministrativeRegion("香港特别行政区"));
        assertFalse(CityUtils.isSpecialAdministrativeRegion(null));
        assertTrue(CityUtils.isSpecialCity("台湾"));
        assertFalse(CityUtils.isSpecialCity("广州市"));
        assertTrue(CityUtils.isNational("0"));
        // Only the exact string "0" counts as national; "00" does not.
        assertFalse(CityUtils.isNational("00"));
    }
}
