/*
 * Wraps a SQLite database of quotes and a one-row SYS table that records the last quote shown.
 * Callers open it with openToRead or openToWrite, which set the helper and connection used by
 * insert, deleteAll, queueAll, query and quote_edit_cursor, and finish with close. queryInt and
 * exec open their own connection on each call; queryInt closes it, while exec leaves closing to
 * the caller. sys_init seeds SYS on first use and starts AlarmSetup.
 */
package com.blogspot.seldalin.quotes4;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class SQLiteAdapter
{
 public static final String MYDATABASE_NAME = "quotedb";
 public static final String MYDATABASE_TABLE = "quotetb";
 public static final int MYDATABASE_VERSION = 3;
 public static final String KEY_ID = "_id";
 public static final String KEY_CONTENT = "content";
 private SQLiteHelper sqLiteHelper;
 private SQLiteDatabase sqLiteDatabase;
 private Context context;
 public static final String KEY_ROWID = "_id";
 /**
  * insert fills title, code, content, author and category, so favorite stays null in every
  * inserted row.
  */
 private static final String CT_quotetb = 
	 "create table "+MYDATABASE_TABLE+" ( "+KEY_ID+" integer primary key autoincrement,  code  \t\ttext  \t\tnot null , title  \t\ttext  \t\tnull , content \t\ttext \t\tnull , category  \ttext  \t\tnull , author\t  \ttext  \t\tnull , favorite \tinteger  \tnull  )";
 
 /**
  * Holds one row whose lastquote is the _id of the quote last shown; sys_init writes the first row
  * with 0 and TimeAlarm updates it.
  */
 private static final String CT_sys = 
		 "create table SYS ( _id integer primary key autoincrement,  lastquote   int  \t\tnull )";

 public class SQLiteHelper extends SQLiteOpenHelper
 {
  public SQLiteHelper(Context context, String name,
    SQLiteDatabase.CursorFactory factory, int version)
  {
   super(context, name, factory, version);
  }
  @Override
  public void onCreate(SQLiteDatabase db)
  {
   db.execSQL(CT_quotetb);
   db.execSQL(CT_sys);
  }
  /**
   * Empty, so raising MYDATABASE_VERSION leaves an existing database's tables as they are;
   * CT_quotetb and CT_sys run only when the database file is first created.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
  }
 }
 public SQLiteAdapter(Context c)
 {
  context = c;
 }
 public SQLiteAdapter openToRead() throws SQLException
 {
  sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
    MYDATABASE_VERSION);
  sqLiteDatabase = sqLiteHelper.getReadableDatabase();
  return this;
 }
 public Cursor quote_edit_cursor(int rowid)
 {
	 String query=null;
	 // A rowid of -1 selects every row; any other value selects at most the one row with that _id.
	 if (rowid!=-1)
		query = "SELECT * FROM "+MYDATABASE_TABLE+" where _id="+Integer.toString(rowid);
	 else
	    query = "SELECT * FROM "+MYDATABASE_TABLE;
	 // Reuses sqLiteHelper, so openToRead or openToWrite must have run first; the caller closes
	 // the returned cursor.
	 sqLiteDatabase = sqLiteHelper.getReadableDatabase();
	 Cursor cursor = sqLiteDatabase.rawQuery(query,null);
	 return cursor;
 }
 public SQLiteAdapter openToWrite() throws SQLException
 {
  sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
    MYDATABASE_VERSION);
  sqLiteDatabase = sqLiteHelper.getWritableDatabase();
  return this;
 }
 public void close()
 {
  sqLiteHelper.close();
 }
 public long insert(String title,String code,String content,String author,String category)
 {
	 String conv="\n";
	 content=content.trim();
	 // Both branches delete tabs, replace each two-space run with one space and turn every capital
	 // P into a newline, so "A P B" becomes A, space, newline, space, B; only the first branch
	 // trims again afterwards, and only the second strips U+0640 from content and title.
	 if (farsi.isFarsiConversionNeeded==false)
		{
			content=content.replaceAll("\t", "");
			content=content.replaceAll("  ", " ");
			content=content.replaceAll("P", conv);
			content=content.trim();
		}
		else
		{
			content=content.replaceAll("\u0640", "");
			title=title.replaceAll("\u0640", "");
			content=content.replaceAll("  ", " ");
			content=content.replaceAll("P", conv);
			content=content.replaceAll("\t", "");
		}
	
  ContentValues contentValues = new ContentValues();
  contentValues.put("title", title);		
  contentValues.put("code", code);		
  contentValues.put("content",content);	
  contentValues.put("author", author);
  contentValues.put("category", category);
  // Needs the writable connection from openToWrite; returns the new _id, or -1 when SQLite rejects
  // the row, such as when code is null.
  return sqLiteDatabase.insert(MYDATABASE_TABLE, null, contentValues);
 }
 public int deleteAll()
 {
  // Removes every quote but leaves SYS untouched, so lastquote can exceed every remaining id;
  // TimeAlarm then wraps to the first row.
  return sqLiteDatabase.delete(MYDATABASE_TABLE,null, null);
 }
 public Cursor queueAll()
 {
  String[] columns = new String[] { KEY_ID, KEY_CONTENT,"author","category" };
  Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE, columns, null,
    null, null, null, null);
  return cursor;
 }
  public Cursor query(String qry)
  {
	  // Reopens through the existing helper, so an open call must come first.
	  sqLiteDatabase = sqLiteHelper.getReadableDatabase();
	  Cursor cursor = sqLiteDatabase.rawQuery(qry,null);
	  return cursor;
  }
  public void sys_init(Context context)
  {
	  // queryInt yields 0 when SYS has no row, since autoincrement ids start at 1; only then is
	  // the seed row added and AlarmSetup started.
	  if (queryInt("select _id from sys")==0)
		{
		   exec(" insert into sys (lastquote) values(0)");
	 	   Intent intent = new Intent(context,AlarmSetup.class);
	 	   context.startActivity(intent);
		}
  }
  public Integer queryInt(String qry)
  {
	  Integer value=0;
	  // Replaces any helper from an earlier open and closes it at the end, so the adapter is left
	  // closed after this returns.
	  this.openToRead();
	  Cursor vcursor = this.query(qry);
	  if (vcursor != null) 
	  {
		if (vcursor.moveToFirst()) 
		{
			value = vcursor.getInt(0);
		} 
	  } 
	  vcursor.close();	
	  this.close();
	  return value;
  }
  public void exec(String qry)
  {
	  // Builds a fresh writable helper on every call and leaves it open; TimeAlarm calls close
	  // afterwards.
	  this.sqLiteHelper=new SQLiteHelper(this.context, MYDATABASE_NAME, null,MYDATABASE_VERSION);
	  this.sqLiteDatabase = this.sqLiteHelper.getWritableDatabase();
	  try
	  {
		  this.sqLiteDatabase.execSQL(qry);
	  }
	  catch (SQLiteException e) 
	  {
		  // SQL errors are shown as a toast and not thrown, so callers cannot tell that the
		  // statement failed.
		  Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
	  }
  }
}
