/*
 * Builds a WorkerListEntityResult from JSON with Gson, filling every nested object and list of one
 * worker entry. It writes the result with Java serialization to a byte array, reads it back and
 * checks the uid survived. Because every nested field is filled, each nested type goes through the
 * stream, and any of them that isn't Serializable makes writeObject throw.
 */
package com.torlanex.workimpl.bean.workerlist;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The worker list answer is Serializable, so a list holding a worker can be handed on whole. */
public class WorkerListEntityResultTest {

    @Test
    public void listWithAWorkerSerializes() throws Exception {
        WorkerListEntityResult result = new Gson().fromJson("{\"list\":[{\"user_info\":{\"uid\":\"7\","
                + "\"company_info\":{},\"introduce_info\":{},\"work_types\":[{}],\"project_experiences\":[{}]},"
                + "\"work_info\":[{}],\"stick_info\":{\"stick_scope\":[{}]},\"location_info\":{}}]}",
                WorkerListEntityResult.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(result);
        }
        // The object is read back from the same bytes. The uid check shows the nested user info
        // was restored, not only the outer object.
        WorkerListEntityResult back = (WorkerListEntityResult) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("7", back.getList().get(0).getUser_info().getUid());
    }
}
