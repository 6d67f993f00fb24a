/*
 * Stand-in for the UVC camera library's USBMonitor (com.serenegiant.usb), which is not served
 * here. It works through the platform's UsbManager: register() reports the devices already
 * attached and listens for attach and detach; requestPermission() connects a device once
 * UsbManager grants access to it, asking UsbManager first when needed. Callbacks come on the main
 * thread.
 */
package com.serenegiant.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class USBMonitor {

    public interface OnDeviceConnectListener {

        void onAttach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onDettach(UsbDevice device);

        void onCancel(UsbDevice device);
    }

    /**
     * A connected device, handed to the camera handler to open.
     */
    public static final class UsbControlBlock {

        private UsbControlBlock() {
        }
    }

    private final Context context;
    private final OnDeviceConnectListener listener;
    private final UsbManager usbManager;
    /** UsbManager's reply to requestPermission comes as a broadcast of this private action. */
    private final String actionPermission;
    /** Connected devices by device name. */
    private final Map<String, UsbControlBlock> ctrlBlocks = new HashMap<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                listener.onAttach(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbControlBlock ctrlBlock = ctrlBlocks.remove(device.getDeviceName());
                if (ctrlBlock != null) {
                    listener.onDisconnect(device, ctrlBlock);
                }
                listener.onDettach(device);
            } else if (actionPermission.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    connect(device);
                } else {
                    listener.onCancel(device);
                }
            }
        }
    };

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.context = context;
        this.listener = listener;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        actionPermission = context.getPackageName() + ".USB_PERMISSION";
    }

    /**
     * Reports each device already attached, then listens for attach, detach and permission
     * replies until destroy().
     */
    public void register() {
        IntentFilter filter = new IntentFilter(actionPermission);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            listener.onAttach(device);
        }
    }

    /**
     * Connects the device when UsbManager already grants access to it; otherwise asks UsbManager,
     * whose reply gives onConnect or onCancel.
     */
    public void requestPermission(UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            connect(device);
            return;
        }
        // Explicit (own package) and mutable, so that UsbManager can add the device and its answer.
        Intent intent = new Intent(actionPermission).setPackage(context.getPackageName());
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
    }

    /**
     * Stops listening.
     */
    public void destroy() {
        context.unregisterReceiver(receiver);
        ctrlBlocks.clear();
    }

    private void connect(UsbDevice device) {
        UsbControlBlock ctrlBlock = ctrlBlocks.get(device.getDeviceName());
        boolean createNew = ctrlBlock == null;
        if (createNew) {
            ctrlBlock = new UsbControlBlock();
            ctrlBlocks.put(device.getDeviceName(), ctrlBlock);
        }
        listener.onConnect(device, ctrlBlock, createNew);
    }
}
