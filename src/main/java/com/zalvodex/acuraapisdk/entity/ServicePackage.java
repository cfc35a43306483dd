/*
 * Serializable description of a service package: id, name, a usage count with its unit, a type, a
 * discount rate, two amounts, two text labels, a validity window as text and an extra note. No
 * value is derived from another here. Each accessor just stores or returns its field, and the JVM
 * computes the serialization id from the class shape.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

    /**
     * servicePackageId : s0000001
     * name : 基本保养包
     * zan : 便于车主快速办理，在线进行金额弱化
     * times : 2
     * type : 1
     * discountRate : 3.2
     * unit : 次
     * text1 : 基础
     * text2 : KM-BBBB
     */
    public class ServicePackage implements Serializable {
        private String servicePackageId;
        private String name;
        private String zan;
        /**
         * An int count that is 0 when unset. Its unit label is kept separately in unit.
         */
        private int times;
        private int type;
        /**
         * A double kept as given. Nothing here applies it to amount1 or amount2.
         */
        private double discountRate;
        private String unit;
        private String text1;
        private String text2;
        /**
         * Two independent doubles with no enforced relation between them or to discountRate.
         */
        private double amount1;
        private double amount2;

        /**
         * indateStart : 2018-03-25 00:00:00
         * indateEnd : 2018-03-31 23:59:59
         */

        private String indateStart;
        /**
         * The validity window is kept as two strings. Nothing here parses them or checks that the
         * start comes before the end.
         */
        private String indateEnd;
        /**
         * Starts as an empty string rather than null, so getAdditions returns a non-null value
         * unless setAdditions is given null.
         */
        private String additions = "";//附带说明

        public String getAdditions() {
            return additions;
        }

        public void setAdditions(String additions) {
            this.additions = additions;
        }

        public double getAmount1() {
            return amount1;
        }

        public double getAmount2() {
            return amount2;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public String getIndateEnd() {
            return indateEnd;
        }

        public String getIndateStart() {
            return indateStart;
        }

        public String getName() {
            return name;
        }

        public String getServicePackageId() {
            return servicePackageId;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public int getTimes() {
            return times;
        }

        public int getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public String getZan() {
            return zan;
        }

        public void setAmount1(double amount1) {
            this.amount1 = amount1;
        }

        public void setAmount2(double amount2) {
            this.amount2 = amount2;
        }

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public void setIndateEnd(String indateEnd) {
            this.indateEnd = indateEnd;
        }

        public void setIndateStart(String indateStart) {
            this.indateStart = indateStart;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setServicePackageId(String servicePackageId) {
            this.servicePackageId = servicePackageId;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

}
