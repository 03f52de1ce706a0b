package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * A worker's skill level as part of a user profile (UserInfo.work_level / work_level_new).
 */
public class WorkLevel implements Serializable {
}
