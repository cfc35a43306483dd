/*
 * Unlike most responses here, this one extends BaseHeader directly, so the repair list and
 * no-comment count sit at top level rather than under getData().
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Repair;

import java.util.List;

public class RepairListResponse extends BaseHeader {
    private List<Repair> repairs;
    private int noCommentCount;

    public List<Repair> getRepairs() {
        return repairs;
    }

    public int getNoCommentCount() {
        return noCommentCount;
    }
}
