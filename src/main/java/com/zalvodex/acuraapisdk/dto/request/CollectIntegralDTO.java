/*
 * Declares an empty payload type with no fields or methods.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class CollectIntegralDTO {
}
