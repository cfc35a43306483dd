/*
 * Request with one int rank_type, fixed once by the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetDriveRankDTO {
    private int rank_type;

    public GetDriveRankDTO(int rank_type) {
        this.rank_type = rank_type;
    }
}
