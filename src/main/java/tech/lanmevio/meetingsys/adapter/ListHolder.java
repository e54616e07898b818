package tech.lanmevio.meetingsys.adapter;

/**
 * Content holder of the bottom pick dialogs: a list under the header, whose item clicks give the
 * adapter's item and its position without the header.
 */
public class ListHolder extends com.orhanobut.dialogplus.ListHolder {
}
