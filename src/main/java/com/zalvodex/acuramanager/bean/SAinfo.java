/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.zalvodex.acuramanager.bean;

public class SAinfo{
}
