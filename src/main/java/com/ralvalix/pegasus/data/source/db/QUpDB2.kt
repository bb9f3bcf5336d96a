/*
 * Creates, opens and rebuilds the app's encrypted SQLCipher database, whose schema version is the
 * fixed number passed to the SQLiteOpenHelper constructor. Callers open it through the no-argument
 * getWritableDatabase, which supplies the passphrase. On first open, onCreate builds every table.
 * On a version change in either direction, most tables are dropped and rebuilt, and then the User
 * and device tables are handed to DBHelperUtil with their full column lists. The two setting
 * tables take their names and layouts from RVSSettingDB, so schema and data access share the same
 * strings, and deleteDatabaseFile empties tables without touching the schema.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.Context

import com.mivitra.lib.library.util.DBHelperUtil

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * This class for create and upgrade database
 */
class QUpDB2(context: Context) :
    SQLiteOpenHelper(context, dbName, null, 464530) {
    companion object {
        /**
         * File name of the encrypted database. It is passed to the SQLiteOpenHelper constructor,
         * so changing it makes the helper open a different, empty file and run onCreate there.
         */
        private const val dbName = "QUpEncrypt.db"
    }

    /**
     * Runs when the file has no schema yet, and is also called by onUpgrade and onDowngrade after
     * their drops. Its statements must therefore succeed on a database that still holds the User
     * and device tables.
     */
    override fun onCreate(db: SQLiteDatabase) = createAllTables(db)

    /**
     * Supplies the passphrase to SQLCipher's getWritableDatabase(String). The first open after
     * install or after the version number changes is what triggers onCreate, onUpgrade or
     * onDowngrade. deleteDatabaseFile opens the database through this overload too.
     */
    fun getWritableDatabase(): SQLiteDatabase = getWritableDatabase("DB_PASSPHRASE_PLACEHOLDER")

    /**
     * Builds the whole schema in one pass. Every column is nullable, and RecentLocation's
     * AUTOINCREMENT id is the only key. Inserting the same data twice therefore creates duplicate
     * rows unless the caller updates first, as RVSSettingDB does.
     */
    private fun createAllTables(db: SQLiteDatabase) {
        // IF NOT EXISTS lets this run after deleteAllTables, which never drops User, so existing
        // User rows are kept through an upgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS User (userId TEXT,firstName TEXT,lastName TEXT,modelListCard TEXT,phone TEXT,countryPCode TEXT,fullPhone TEXT,dispatchImmediate INTEGER,addBannerAdsPegasus INTEGER,isConfirmShare INTEGER,rank INTEGER,bookingNumber INTEGER,profileModel TEXT,email TEXT,dataObjEncode TEXT,deviceToken TEXT,ic_image TEXT,corporateName TEXT,fleetId TEXT,SSAID TEXT,voipAccount TEXT,tips INTEGER,editedProfile INTEGER,corporateInfoStatus INTEGER,corporateId TEXT,locationMode TEXT)")
        // Like User, device is never dropped by deleteAllTables; IF NOT EXISTS keeps its rows when
        // onCreate runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS device (fleetId TEXT,urlDispatch TEXT, server_name TEXT, server_report TEXT,server_image TEXT,reminded INTEGER, expiredToken LONG, app_rv_rm TEXT,expire LONG, phone_number TEXT, country TEXT, config INTEGER,reset_config INTEGER,isShareLocation INTEGER, RatingID TEXT, DriverStars TEXT,isActive INTEGER, VehicleStars TEXT,RatingComment TEXT, SOSNumber TEXT, termsModel TEXT, tokenMapProvider TEXT, server_location TEXT,method_ID TEXT,client_id TEXT,isWLBLUpdate INTEGER,currency_topup TEXT,client_secret TEXT,tokenResponse TEXT, server_menu_api TEXT, expiredAccessToken LONG)")
        // From here on the statements are plain CREATE TABLE, which fails if the table already
        // exists. onUpgrade and onDowngrade must run deleteAllTables before onCreate for these to
        // succeed.
        db.execSQL("CREATE TABLE Card(c_cardMask TEXT,c_cardHolder TEXT,c_expireddate TEXT,c_cvv TEXT,c_postalcode TEXT,c_qrcodeImageUrl TEXT,c_braintreeId TEXT,c_braintreeCrossToken TEXT,c_localFleetId TEXT,c_braintreeLocalToken TEXT,c_cardType TEXT,c_privateKeys TEXT,searchType INTEGER,gateway TEXT,c_default INTEGER)")
        db.execSQL("CREATE TABLE Book(bookId TEXT,fleetId TEXT,vhcId TEXT,addServices TEXT,p_city TEXT,vehicleType TEXT,stoppedDispatch TEXT,localToken TEXT,crossToken TEXT,gateWay TEXT,dispatchImmediate TEXT,route TEXT,cardType TEXT,vhcPhone TEXT,cardMask TEXT,pickUpTime TEXT,vehicleAvatar TEXT,vehicleModel TEXT,vehicleMake TEXT,vehicleTypeRequest TEXT,note TEXT,crossZone TEXT,sameZone TEXT,timePickUp TEXT,createdTime TEXT,meetDriverFee DOUBLE,bookFrom TEXT,token TEXT,p_address TEXT,p_lat DOUBLE,p_lng DOUBLE,liked TEXT,paymentType,travelerType INTEGER,policies TEXT,currencySymbol TEXT,status INTEGER,pricingType INTEGER,p_zip_code TEXT,p_address_detail TEXT,d_address_detail TEXT,p_country TEXT,d_country TEXT,driverVoip TEXT,exDes TEXT,etaTypeRate INTEGER,p_timezone TEXT,driverAvatar TEXT,instructionLink TEXT,driverFirstName TEXT,rideSharing TEXT,type INTEGER,typeRate INTEGER,driverLastName TEXT,driverPhone TEXT,driverUserId TEXT,driverLat DOUBLE,driverLon DOUBLE,plateNumber TEXT,travelMode TEXT,currencyISO TEXT,pob_destinations TEXT,instruction TEXT,intercityInfo TEXT,deliveryInfo_new TEXT,d_address TEXT,d_lat DOUBLE,d_lng DOUBLE,d_zip_code TEXT,dispatch3rd TEXT,mode INTEGER,timeout TEXT,chargeStatus INTEGER,isShareLocationByBook TEXT,rating TEXT,dispatchRideSharing TEXT,caseNumber TEXT,companyName TEXT,promoCustomerType TEXT,vehicleImageRequest TEXT,airline TEXT,flightNumber TEXT,zoneId TEXT,paxNumber TEXT,luggageNumber TEXT,driverEVPNumber TEXT,driverEVPExpDate TEXT,recipients_fare TEXT,promo_info TEXT,super_helper TEXT,book_eta TEXT,tip INTEGER,promoValue TEXT)")
        db.execSQL("CREATE TABLE Message(bookId TEXT,messageID TEXT,message TEXT,isSender INTEGER,m_status INTEGER,time TEXT)")
        // Both setting tables use RVSSettingDB's statements, so the columns its read and write
        // methods name match the schema built here.
        db.execSQL(RVSSettingDB.CREATE_TABLE_USER_SETTING)
        db.execSQL(RVSSettingDB.CREATE_TABLE_FLEET_SETTING)
        db.execSQL("CREATE TABLE FleetInfo(tipDefaultValues TEXT,tipPaymentMethod TEXT,walletSettingModel TEXT,outstandingSetting TEXT,fleetId TEXT,name TEXT,phone TEXT,unitDistance INTEGER,format24Hour TEXT,maximumBookAhead INTEGER,additionalService TEXT,googleKey TEXT,clientId TEXT,secretKey TEXT,oneActiveOnDemandBooking INTEGER,generalSetting TEXT,tipActive INTEGER,homeHeading TEXT,googleAddress INTEGER,showTrackLink INTEGER,cashExcessFlow INTEGER,wrongPsg INTEGER,isPartyLoc TEXT,remindPaxToRate TEXT,dispatch3rd TEXT,bookNowLabel TEXT,voipSetting TEXT,bookLaterLabel TEXT,multiGateway TEXT,drvRating INTEGER,carRating INTEGER,aboutSetting TEXT,showCompany INTEGER,showEstimatedFare INTEGER,pGoogleKey TEXT,deliveryActive TEXT,transportActive TEXT,pClientId TEXT,pSecretKey TEXT,referralModel TEXT,limitPOBDistance TEXT,maskedPhoneNumber TEXT,referralInfoModel TEXT,referralActive TEXT,intercityActive TEXT,SyncPaxProfile TEXT,SOSDefault TEXT,getCountryCode TEXT,carTypeInfo INTEGER,waitingForProcessLabel TEXT)")
        db.execSQL("CREATE TABLE PaymentMethod(p_type TEXT,p_gateway TEXT,chargeExtraType TEXT,chargeExtraAmount DOUBLE,zipCode INTEGER,p_bank_verification INTEGER,p_require_email INTEGER,p_require_name INTEGER,corporateName TEXT,p_balance DOUBLE,P_isActive INTEGER)")
        db.execSQL("CREATE TABLE Currency(C_iso TEXT,C_symbol TEXT)")
        db.execSQL("CREATE TABLE Banner(applyTo TEXT,banners TEXT)")
        db.execSQL("CREATE TABLE Receipt(symbol TEXT,total DOUBLE,paidBy TEXT,avatar TEXT,driverName TEXT,driverFirstName TEXT,driverLastName TEXT,canceller TEXT,tip DOUBLE,promo DOUBLE,fare DOUBLE,subTotal DOUBLE,bookId TEXT,bookingFeeActive INTEGER,tollFee DOUBLE,paymentType INTEGER,transactionStatus TEXT,currencyISOCharged TEXT,totalCharged DOUBLE,techFee DOUBLE,tax DOUBLE,rating INTEGER,additionalServices TEXT,creditInfo TEXT,routeFromZoneId TEXT,routeFromZone TEXT,routeToZoneId TEXT,routeToZone TEXT,packageRateName TEXT,vehicleImageRequest TEXT,carTypeService TEXT,routeName TEXT,minimum INTEGER,partnerCommission DOUBLE,bookFrom TEXT,tipActive INTEGER,taxActive INTEGER,heavyTrafficActive INTEGER,surchargeParameter DOUBLE,meetDriverFee DOUBLE,airportValue DOUBLE,minimumValue DOUBLE,techFeeValue DOUBLE,heavyTraffic DOUBLE,serviceActive INTEGER,serviceFee DOUBLE,otherFeeActive INTEGER,otherFees DOUBLE,paymentStatus TEXT,isPending INTEGER,airportActive INTEGER,tollFeeActive INTEGER,meetDriverActive INTEGER,rushHourActive INTEGER,rushHour DOUBLE,addNote INTEGER,otherFeesDetails TEXT,techFeeActive INTEGER)")
        // The id column is AUTOINCREMENT, so ids are not reused after rows are deleted.
        db.execSQL("create table RecentLocation(id INTEGER PRIMARY KEY AUTOINCREMENT,address TEXT,addressDetails TEXT,zipCode TEXT,country TEXT, type_from TEXT, instructionLink TEXT, lat DOUBLE, lng DOUBLE, city TEXT, searchType INTEGER)")
    }

    /**
     * Drops eleven tables: every table createAllTables makes except User and device. Those two
     * keep their data across a version change and are reconciled by upgradeTable instead. IF
     * EXISTS lets this run on a database missing any of the eleven.
     */
    private fun deleteAllTables(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS Card")
        db.execSQL("DROP TABLE IF EXISTS Book")
        db.execSQL("DROP TABLE IF EXISTS Message")
        // Setting table names come from RVSSettingDB so these drops match the create statements.
        db.execSQL("DROP TABLE IF EXISTS ${RVSSettingDB.TABLE_USER_SETTING}")
        db.execSQL("DROP TABLE IF EXISTS ${RVSSettingDB.TABLE_FLEET_SETTING}")
        db.execSQL("DROP TABLE IF EXISTS FleetInfo")
        db.execSQL("DROP TABLE IF EXISTS PaymentMethod")
        db.execSQL("DROP TABLE IF EXISTS Currency")
        db.execSQL("DROP TABLE IF EXISTS Banner")
        db.execSQL("DROP TABLE IF EXISTS Receipt")
        db.execSQL("DROP TABLE IF EXISTS RecentLocation")
    }

    /**
     * Keeps the database file and schema and deletes the rows of twelve tables. Passing "1" as the
     * WHERE clause makes every row match. Rows in the device table are not deleted here. Opening
     * through getWritableDatabase means any pending version change is applied before the deletes
     * run.
     */
    fun deleteDatabaseFile() {
        val db = getWritableDatabase()
        db.delete("User", "1", null)
        db.delete("Card", "1", null)
        db.delete("Book", "1", null)
        db.delete("Message", "1", null)
        db.delete(RVSSettingDB.TABLE_USER_SETTING, "1", null)
        db.delete(RVSSettingDB.TABLE_FLEET_SETTING, "1", null)
        db.delete("FleetInfo", "1", null)
        db.delete("PaymentMethod", "1", null)
        db.delete("Currency", "1", null)
        db.delete("Banner", "1", null)
        db.delete("Receipt", "1", null)
        db.delete("RecentLocation", "1", null)
    }

    /**
     * Runs when the stored version is lower than the constructor's. The order is needed: the drops
     * let onCreate's plain CREATE TABLE statements succeed, and upgradeTable runs last so the kept
     * User and device tables are handled after the rest of the schema exists. All data in the
     * eleven dropped tables is lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        deleteAllTables(db)
        onCreate(db)
        upgradeTable(db)
    }

    /**
     * Applies the same drop, create and upgradeTable sequence when the stored version is higher
     * than the constructor's, with the same loss of data in the dropped tables.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        deleteAllTables(db)
        onCreate(db)
        upgradeTable(db)
    }

    /**
     * Passes each kept table's name and its complete column definition list to DBHelperUtil. These
     * strings repeat the column lists in createAllTables, so a column added to User or device
     * belongs in both places.
     */
    private fun upgradeTable(db: SQLiteDatabase) {
        /**
         * User
         */
        DBHelperUtil.upgradeTable(
            db, "User",
            "userId TEXT,firstName TEXT,lastName TEXT,modelListCard TEXT,phone TEXT,countryPCode TEXT,fullPhone TEXT,dispatchImmediate INTEGER,addBannerAdsPegasus INTEGER,isConfirmShare INTEGER,rank INTEGER,bookingNumber INTEGER,profileModel TEXT,email TEXT,dataObjEncode TEXT,deviceToken TEXT,ic_image TEXT,corporateName TEXT,fleetId TEXT,SSAID TEXT,voipAccount TEXT,tips INTEGER,editedProfile INTEGER,corporateInfoStatus INTEGER,corporateId TEXT,locationMode TEXT"
        )

        /**
         * Device
         */
        DBHelperUtil.upgradeTable(
            db, "device",
            "fleetId TEXT,urlDispatch TEXT, server_name TEXT, server_report TEXT,server_image TEXT,reminded INTEGER, expiredToken LONG, app_rv_rm TEXT,expire LONG, phone_number TEXT, country TEXT, config INTEGER,reset_config INTEGER,isShareLocation INTEGER, RatingID TEXT, DriverStars TEXT,isActive INTEGER, VehicleStars TEXT,RatingComment TEXT, SOSNumber TEXT, termsModel TEXT, tokenMapProvider TEXT, server_location TEXT,method_ID TEXT,client_id TEXT,isWLBLUpdate INTEGER,currency_topup TEXT,client_secret TEXT,tokenResponse TEXT, server_menu_api TEXT, expiredAccessToken LONG"
        )
    }
}
