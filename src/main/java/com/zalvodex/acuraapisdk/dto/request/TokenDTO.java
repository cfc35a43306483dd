/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class TokenDTO {
}
