// Stand-in page for the document library (资料库: standard documents), a part of the larger program of which this one
// holds only the route /main/Repository and the web page's goToView that opens it.
package com.torlanex.jlongg.main.activity;

import android.os.Bundle;

/** Route /main/Repository: the page an H5 page's goToView names RepositoryGridViewActivity. */
public class RepositoryGridViewActivity extends PlainPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("资料库");
        addLine("资料库不在本程序中，此页只作占位。");
    }
}
