package com.jz.scaffold.extension;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Amount text to BigDecimal: an amount left empty counts as 0. */
@RunWith(RobolectricTestRunner.class)
public class CommonExtensionTest {

    @Test
    public void emptyAmountIsZero() {
        assertEquals(BigDecimal.ZERO, CommonExtension.toBigDecimal(""));
    }
}
