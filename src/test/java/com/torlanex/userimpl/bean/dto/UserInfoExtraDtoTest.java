package com.torlanex.userimpl.bean.dto;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** The user's extra info as the server sends it. */
public class UserInfoExtraDtoTest {

    @Test
    public void answerWithoutUserInfoGivesTheDefaultRole() {
        UserInfoExtraDto dto = new Gson().fromJson("{\"bean_count\":3}", UserInfoExtraDto.class);

        assertEquals(0, dto.userRole());
    }
}
