/*
 * Holds one GNSS sample: position, course, altitude, speed, both accuracies, tick time, date and
 * time, an encryption flag and status. The nested position and datetime objects are created up
 * front, so they are not null by default.
 */
package com.autonavi.watch.jni.pos;

/*
 * Gps信号
 */
public class SignalGnss 
{
	public PosCoord posCoord = new PosCoord(); //!< gps 的位置信息 
	public float course = 0;				  //!< gps 的方向信息 
	public float alt = 0;					  //!< gps 的海拔高度信息 
	/**
	 * The default status is 'V', taken from LocGNSSStatusV.
	 */
	public char status = LocGNSSStatus.LocGNSSStatusV.getGpsStatus();	
	public long tickTime = 0;
	public float speed = 0;
	public float accuracy = 0;   ///<地理位置精度，平面 
	public float spdAccuracy = 0;///<速度精度
	public GPSDatetime gpsDatetime = new GPSDatetime();
	public boolean isEncrypted = false;
	/*
	 * GPS状态
	 */
	public enum LocGNSSStatus
	{
		LocGNSSStatusV('V'),
		LocGNSSStatusA('A');
		
		/**
		 * The constructor overwrites the 'A' initializer, so each constant ends up holding the
		 * char it was declared with.
		 */
		public char gpsStatus = 'A';
		private LocGNSSStatus(char s)
		{
			gpsStatus = s;
		}
		public char getGpsStatus() {  
	        return this.gpsStatus;  
	    }
	}
}
