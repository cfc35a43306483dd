/*
 * Has no fields or methods; instances carry no request data.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class UserAuthDTO
{
}
