/*
 * Holds one snapshot of device and app performance figures: memory, processor count, storage and
 * CPU rate. Its fields are protected and its setters private. Code in the same package therefore
 * assigns the fields directly, and callers read them back through the final getters. toString
 * renders all eight fields on one line.
 */
package com.torvolia.core.common.performance;

public final class PerformanceEntry {

    protected int totalMemory;

    protected int phoneAvailableMemory;

    protected int appJavaMemory;

    protected int appMaxJavaMemory;

    protected int cpuNum;

    /**
     * Storage figures are longs, unlike the int memory fields, so they can hold values beyond the
     * int range.
     */
    protected long totalStorage;

    protected long lastStorage;

    protected int cpuRate;

    /**
     * These private setters can be called only from inside this class; other code in the package
     * writes the protected fields instead.
     */
    private void setPhoneAvailableMemory(int phoneAvailableMemory) {
        this.phoneAvailableMemory = phoneAvailableMemory;
    }

    private void setLastStorage(long lastStorage) {
        this.lastStorage = lastStorage;
    }

    private void setAppJavaMemory(int appJavaMemory) {
        this.appJavaMemory = appJavaMemory;
    }

    private void setTotalMemory(int totalMemory) {
        this.totalMemory = totalMemory;
    }

    private void setTotalStorage(long totalStorage) {
        this.totalStorage = totalStorage;
    }

    private void setAppMaxJavaMemory(int appMaxJavaMemory) {
        this.appMaxJavaMemory = appMaxJavaMemory;
    }

    private void setCpuRate(int cpuRate) {
        this.cpuRate = cpuRate;
    }

    private void setCpuNum(int cpuNum) {
        this.cpuNum = cpuNum;
    }

    public final int getPhoneAvailableMemory() {
        return phoneAvailableMemory;
    }

    public final int getCpuRate() {
        return cpuRate;
    }

    public final int getAppJavaMemory() {
        return appJavaMemory;
    }

    public final int getTotalMemory() {
        return totalMemory;
    }

    public final int getAppMaxJavaMemory() {
        return appMaxJavaMemory;
    }

    public final long getTotalStorage() {
        return totalStorage;
    }

    public final long getLastStorage() {
        return lastStorage;
    }

    public final int getCpuNum() {
        return cpuNum;
    }

    @Override
    public final String toString() {
        // Some keys differ from the field names, such as phoneVailMemory for phoneAvailableMemory,
        // so anything that parses this text must use these labels.
        final StringBuilder sb = new StringBuilder("PerformaceEntry{");
        sb.append("totalMemory=").append(totalMemory);
        sb.append(", phoneVailMemory=").append(phoneAvailableMemory);
        sb.append(", appJavaMemory=").append(appJavaMemory);
        sb.append(", appMaxJavaMemory=").append(appMaxJavaMemory);
        sb.append(", cpuNum=").append(cpuNum);
        sb.append(", totalStorage=").append(totalStorage);
        sb.append(", lastStorage=").append(lastStorage);
        sb.append(", cpuRate=").append(cpuRate);
        sb.append('}');
        return sb.toString();
    }

}
