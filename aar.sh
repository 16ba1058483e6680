#!/bin/sh
# Run by the build in target/: unpacks each AAR's classes into classes/, the class path of kotlinc and
# the tests, and links the manifest with the AARs' resources into app.apk, which Robolectric reads.
set -e
S=; P=; rm -rf x; mkdir x
for a in aar/*.aar; do
  x=x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$x"
  [ ! -f "$x/classes.jar" ] || unzip -qo "$x/classes.jar" -d classes
  [ -d "$x/res" ] || continue
  S="$S -S $x/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")"
done
# Debian's aapt reads neither <id> tags nor android:lStar.
sed -i -e 's/<id \(name="[^"]*"\) *\/>/<item type="id" \1\/>/' -e '/android:lStar/d' x/*/res/values*/*.xml
rm -rf r; mkdir r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J r $S --extra-packages "${P#:}"
javac -nowarn -d classes $(find r -name R.java)
