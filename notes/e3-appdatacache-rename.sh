#!/bin/bash
# E3 (economy review P3) - proposal for the lead, NOT run by E3 (it touches files of every part).
# F3 made app.chat.ChatSession the one name of the app data cache and rewrote every AppDataCache
# reference to ChatSession. The first commit names it AppDataCache on 262 lines and ChatSession on 27,
# so renaming the class back to AppDataCache puts ~180 first-commit lines back and loses ~20:
# simulated on a copy of the tree: repo-wide lost lines 7335 -> 7166 (+169).
# Run when no helper is editing; then rebuild (nothing else changes: same class, one name).
set -e
cd /work/main/src/main/java
git mv app/chat/ChatSession.java app/chat/AppDataCache.java
files=$( (grep -rlE "import app\.chat\.ChatSession\b" . ; grep -lE "\bChatSession\b" app/chat/*.java app/chat/*.kt) | sort -u)
for f in $files; do
  sed -i -E 's/\bapp\.chat\.ChatSession as AppDataCache\b/app.chat.AppDataCache/; s/\bChatSession\b/AppDataCache/g' "$f"
done
sed -i 's#^app/chat/ChatSession.java$#app/chat/AppDataCache.java#' /work/main/excluded-sources.txt
echo "renamed in $(echo "$files" | wc -l) files"
